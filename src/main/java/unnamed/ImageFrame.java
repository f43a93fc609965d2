/*
 * One image taken from an ImageReaderProxy; close returns it to the reader.
 */
package unnamed;

import android.media.Image;

public interface ImageFrame extends AutoCloseable {
    Image getImage();

    @Override
    void close();
}
