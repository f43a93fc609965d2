/*
 * An operation queued to run later against a target.
 */
package unnamed;

public interface PendingOperation {
    void execute(OperationTarget target);
}
