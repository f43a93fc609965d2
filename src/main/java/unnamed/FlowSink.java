/*
 * Receives a flow's values; emit returns when the value is taken, or the suspended marker.
 */
package unnamed;

public interface FlowSink {
    Object emit(Object value, ContinuationLike continuation);
}
