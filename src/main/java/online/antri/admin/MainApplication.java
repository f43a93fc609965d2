/*
 * The app's application class, created by Android from the manifest.
 */
package online.antri.admin;

import android.app.Application;

public class MainApplication extends Application {
    public static int stability;
}
