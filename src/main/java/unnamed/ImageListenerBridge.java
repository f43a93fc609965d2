/*
 * Hands an ImageReader's image-available events to a listener of the proxy, on the listener's executor.
 */
package unnamed;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageListenerBridge implements ImageReader.OnImageAvailableListener {
    private final ImageReaderProxy proxy;
    private final Executor executor;
    private final ImageAvailableListener listener;

    public ImageListenerBridge(ImageReaderProxy proxy, Executor executor, ImageAvailableListener listener) {
        this.proxy = proxy;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        executor.execute(() -> listener.onImageAvailable(proxy));
    }
}
