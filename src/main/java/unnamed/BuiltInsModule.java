/*
 * The module holding the built-in classes; getPackage gives a package's view, whose member scope is
 * null for a package the module lacks.
 */
package unnamed;

import java.util.Map;

public final class BuiltInsModule {
    private final Map<PackageName, MemberScope> scopes;

    public BuiltInsModule(Map<PackageName, MemberScope> scopes) {
        this.scopes = scopes;
    }

    public PackageView getPackage(PackageName name) {
        return new PackageView(scopes.get(name));
    }

    public static final class PackageView {
        public final MemberScope memberScope;

        PackageView(MemberScope memberScope) {
            this.memberScope = memberScope;
        }
    }
}
