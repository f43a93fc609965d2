/*
 * The state of a Compose-backed view.
 */
package unnamed;

public interface ComposeState {
}
