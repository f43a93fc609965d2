/*
 * The layout state of a text field; its layout result maps a position to a text offset.
 */
package unnamed;

import java.util.function.LongToIntFunction;

public interface TextLayoutState {
    LongToIntFunction layoutResult();
}
