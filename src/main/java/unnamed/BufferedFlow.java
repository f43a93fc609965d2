/*
 * A flow with its own context, buffer capacity and overflow strategy; create makes the same flow
 * with other settings.
 */
package unnamed;

public abstract class BufferedFlow {
    public final FlowContext context;
    public final int capacity;
    public final OverflowStrategy overflow;

    protected BufferedFlow(FlowContext context, int capacity, OverflowStrategy overflow) {
        this.context = context;
        this.capacity = capacity;
        this.overflow = overflow;
    }

    public abstract Object collectTo(FlowSink sink, ResumeHandle continuation);

    public abstract BufferedFlow create(FlowContext context, int capacity, OverflowStrategy overflow);
}
