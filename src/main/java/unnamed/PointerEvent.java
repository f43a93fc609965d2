/*
 * A pointer event: the changes of its pointers.
 */
package unnamed;

import java.util.List;

public record PointerEvent(List<PointerChange> changes) {
}
