/*
 * Dispatches to the main looper; its immediate form runs in place when already on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;

public final class MainDispatcher extends Interceptor {
    public final MainDispatcher immediate;
    private final boolean inPlace;

    MainDispatcher(boolean inPlace) {
        this.inPlace = inPlace;
        immediate = inPlace ? this : new MainDispatcher(true);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Looper main = Looper.getMainLooper();
        if (inPlace && main.isCurrentThread()) {
            block.run();
        } else {
            new Handler(main).post(block);
        }
    }
}
