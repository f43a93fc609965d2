/*
 * Errors of iteration.
 */
package unnamed;

import java.util.Iterator;

/**
 * Builds the exception without throwing it; the message calls next, so the iterator advances.
 */
public final class Iterators {
    public static UnsupportedOperationException unsupportedElement(Iterator<?> it) {
        return new UnsupportedOperationException("Unsupported element: " + it.next());
    }
}
