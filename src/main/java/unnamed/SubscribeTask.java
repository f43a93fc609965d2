/*
 * A task that subscribes the observer to the source when it runs.
 */
package unnamed;

public final class SubscribeTask implements Runnable {
    public final StreamObserver observer;
    public final ResultSource source;

    public SubscribeTask(StreamObserver observer, ResultSource source) {
        this.observer = observer;
        this.source = source;
    }

    @Override
    public void run() {
        source.subscribe(observer);
    }
}
