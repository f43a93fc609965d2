/*
 * The task service whose name ExecutorContext's logger carries.
 */
package unnamed;

public final class TaskService {
}
