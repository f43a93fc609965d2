/*
 * Async source whose subscribeActual wires the downstream observer to source in one of five ways,
 * chosen by kind. Most kinds wrap the observer in a kind-specific observer and subscribe it to
 * source. Kind 1 instead hands a SubscribeTask, carrying the observer and source, to the executor
 * held in extra. extra is a handler, an executor or a value holder depending on kind, and kind 2
 * and the default case do not use it.
 */
package unnamed;

public final class ChainedSubscription extends AsyncSource {

    public final int kind;
    public final Object source;

    public final Object extra;

    public ChainedSubscription(Object source, int kind, Object extra) {
        super();
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        switch (kind) {
            case 0:
                ((SubscribableSource) this.source).subscribe(new BridgingObserver(observer, 3, (ResultHandler) extra));
                return;
            case 1:
                ((TaskExecutor) this.extra).execute(new SubscribeTask(observer, (ResultSource) this.source));
                return;
            // Kind 2 and the default case pass this instance to the wrapping observer in place of
            // extra.
            case 2:
                ((ChainedSubscription) this.source).subscribe(new ChainObserver(this, false, observer, 23));
                return;
            case 3:
                ((AsyncSource) this.source).subscribe(new VariantHolder(observer, 13, (ValueHolder) extra));
                break;
            default:
                ((AsyncSource) this.source).subscribe(new ClassMetadata(this, false, observer, 25));
        }
    }
}
