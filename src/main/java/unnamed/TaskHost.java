/*
 * Host of RetryableTasks; keeps the debug switch that each task is created with.
 */
package unnamed;

public class TaskHost {
    public boolean debugEnabled;
}
