/*
 * A subscribable source whose subscription may run as a task.
 */
package unnamed;

public interface ResultSource extends SubscribableSource {
}
