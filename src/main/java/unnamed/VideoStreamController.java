/*
 * A video stream: its active request, its state, and the observable that publishes state changes.
 */
package unnamed;

public class VideoStreamController {
    public StreamRequest activeRequest;
    public int streamState;
    private final StreamStateObservable observable = new StreamStateObservable();

    public StreamStateObservable stateObservable() {
        return observable;
    }
}
