/*
 * A source of camera images: frames, their size and format, and an image-available listener.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface ImageReaderProxy {
    ImageFrame acquireLatestImage();

    ImageFrame acquireNextImage();

    int getImageFormat();

    int getHeight();

    int getWidth();

    int getMaxImages();

    Surface getSurface();

    void close();

    void clearOnImageAvailableListener();

    void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor);
}
