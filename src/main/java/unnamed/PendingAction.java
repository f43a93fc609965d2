/*
 * An action waiting to run.
 */
package unnamed;

public interface PendingAction {
    void invoke();
}
