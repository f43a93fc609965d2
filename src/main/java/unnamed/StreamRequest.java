/*
 * A request for a video stream; the controller knows which one is active.
 */
package unnamed;

public class StreamRequest {
}
