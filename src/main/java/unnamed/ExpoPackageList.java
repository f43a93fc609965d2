/*
 * The list of the app's Expo packages.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ExpoPackageList {
    public static List<ExpoPackage> getPackages() {
        return Arrays.asList(ExpoPackage.values());
    }
}
