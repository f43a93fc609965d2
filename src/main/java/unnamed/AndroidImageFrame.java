/*
 * ImageFrame over an android.media.Image.
 */
package unnamed;

import android.media.Image;

/**
 * Wraps an android.media.Image as an ImageFrame: getImage returns that same Image, and close
 * releases it.
 */
public final class AndroidImageFrame implements ImageFrame {
    private final Image image;

    public AndroidImageFrame(Image image) {
        this.image = image;
    }

    @Override
    public Image getImage() {
        return image;
    }

    @Override
    public void close() {
        image.close();
    }
}
