/*
 * A state.
 */
package unnamed;

public interface StateValue {
}
