/*
 * Layout parameters of a host view.
 */
package unnamed;

import android.view.ViewGroup;

public class HostLayoutParams extends ViewGroup.LayoutParams {
    public HostLayoutParams(int width, int height) {
        super(width, height);
    }
}
