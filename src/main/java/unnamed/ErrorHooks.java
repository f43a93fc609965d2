/*
 * The global hook for errors that have no observer left: the handler if set, else the thread's
 * uncaught-exception handler.
 */
package unnamed;

import java.util.function.Consumer;

public final class ErrorHooks {
    public static volatile Consumer<Throwable> handler;

    public static void onError(Throwable error) {
        Consumer<Throwable> current = handler;
        if (current != null) {
            current.accept(error);
            return;
        }
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
