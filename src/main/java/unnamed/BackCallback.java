/*
 * A predictive-back callback that the back-callback helpers register.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public interface BackCallback extends OnBackInvokedCallback {
}
