/*
 * A suspending transform that turns one upstream value into emissions to the sink.
 */
package unnamed;

public interface FlowTransform {
    Object invoke(FlowSink sink, Object value, ContinuationLike continuation);
}
