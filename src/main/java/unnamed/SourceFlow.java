/*
 * A cold flow: collect sends its values to the sink and completes, or returns the suspended marker.
 */
package unnamed;

public interface SourceFlow {
    Object collect(FlowSink sink, ContinuationLike continuation);
}
