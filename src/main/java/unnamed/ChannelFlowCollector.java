/*
 * A buffered flow operator that keeps a FlowTransform and collects into a sink by running a
 * CollectBlock in its own scope. create builds a reconfigured copy that shares the same transform
 * and upstream flow.
 */
package unnamed;

import kotlin.Unit;

public final class ChannelFlowCollector extends BufferedFlowOperator {
    public final FlowTransform channel;

    public ChannelFlowCollector(FlowTransform transform, SourceFlow flow, FlowContext context, int capacity, OverflowStrategy overflow) {
        super(capacity, overflow, context, flow);
        this.channel = transform;
    }

    @Override
    public final Object collectTo(FlowSink sink, ResumeHandle continuation) {
        Object result = ScopeRunner.runScoped(new CollectBlock(this, sink, null), continuation);
        // A suspended run passes the COROUTINE_SUSPENDED marker back to the caller; any completed
        // result is replaced by Unit.
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final BufferedFlow create(FlowContext context, int capacity, OverflowStrategy overflow) {
        // Only the context, capacity and overflow strategy change; the transform and upstream flow
        // are reused.
        return new ChannelFlowCollector(this.channel, this.upstream, context, capacity, overflow);
    }
}
