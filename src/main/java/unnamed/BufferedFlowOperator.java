/*
 * A buffered flow that operates on an upstream flow.
 */
package unnamed;

public abstract class BufferedFlowOperator extends BufferedFlow {
    public final SourceFlow upstream;

    protected BufferedFlowOperator(int capacity, OverflowStrategy overflow, FlowContext context, SourceFlow upstream) {
        super(context, capacity, overflow);
        this.upstream = upstream;
    }
}
