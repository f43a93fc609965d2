/*
 * The suspending block of ChannelFlowCollector.collectTo: collects the upstream flow and passes
 * each value through the transform into the sink.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CollectBlock implements Function2<Object, Object, Object>, FlowSink {
    public final ChannelFlowCollector owner;
    public final FlowSink sink;
    public final ContinuationLike completion;

    public CollectBlock(ChannelFlowCollector owner, FlowSink sink, ContinuationLike completion) {
        this.owner = owner;
        this.sink = sink;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return owner.upstream.collect(this, (ContinuationLike) continuation);
    }

    @Override
    public Object emit(Object value, ContinuationLike continuation) {
        return owner.channel.invoke(sink, value, continuation);
    }
}
