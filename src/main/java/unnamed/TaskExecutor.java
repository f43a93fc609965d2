/*
 * Runs tasks, such as a subscription, where it chooses.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
