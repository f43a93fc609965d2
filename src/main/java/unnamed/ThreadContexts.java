/*
 * The coroutine context that the current thread runs code of, swapped in and restored around it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ThreadContexts {
    public static final ThreadLocal<CoroutineContext> CURRENT = new ThreadLocal<>();

    // Installs element, or the context itself when element is null; returns what it replaced.
    public static Object update(CoroutineContext context, Object element) {
        Object old = CURRENT.get();
        CURRENT.set(element != null ? (CoroutineContext) element : context);
        return old;
    }

    public static void restore(CoroutineContext context, Object oldState) {
        CURRENT.set((CoroutineContext) oldState);
    }
}
