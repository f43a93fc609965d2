/*
 * The shared asynchronous handler of the main thread, created on first use.
 */
package unnamed;

import android.os.Handler;

public final class MainHandler {
    public static volatile Handler handler;
}
