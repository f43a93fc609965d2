/*
 * Delivers posted tasks on its own thread or queue.
 */
package unnamed;

public interface ResultHandler {
    void post(Runnable task);
}
