/*
 * Told that a reader has an image to acquire.
 */
package unnamed;

public interface ImageAvailableListener {
    void onImageAvailable(ImageReaderProxy reader);
}
