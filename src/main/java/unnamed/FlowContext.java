/*
 * The context element that a buffered flow is configured to run in.
 */
package unnamed;

public interface FlowContext extends ExecutionContext.Entry {
}
