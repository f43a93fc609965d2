/*
 * Holds one task's fixed host, source, listener and priority, along with the mutable pending
 * future, pause flag and retry counter.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class RetryableTask {
    public final TaskHost host;
    public ScheduledFuture pendingTask;
    public final int priority;
    public boolean paused = false;
    public int retryCount = 0;
    public final TaskListener listener;
    public final TaskSource source;

    public RetryableTask(TaskHost host, TaskSource source, TaskListener listener, boolean debugEnabled, int priority) {
        this.pendingTask = null;
        this.host = host;
        this.source = source;
        this.listener = listener;
        // debugEnabled is stored on the host, not on this task.
        this.host.debugEnabled = debugEnabled;
        this.priority = priority;
    }
}
