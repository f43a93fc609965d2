/*
 * A callback run before each draw of a view tree.
 */
package unnamed;

import android.view.ViewTreeObserver;

public interface PreDrawCallback extends ViewTreeObserver.OnPreDrawListener {
}
