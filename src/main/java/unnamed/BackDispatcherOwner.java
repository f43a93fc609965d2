/*
 * Something that finds its window's back dispatcher, as a View does; null when it has none.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public interface BackDispatcherOwner {
    OnBackInvokedDispatcher findOnBackInvokedDispatcher();
}
