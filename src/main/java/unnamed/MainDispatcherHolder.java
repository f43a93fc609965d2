/*
 * Holds the main-thread dispatcher.
 */
package unnamed;

public final class MainDispatcherHolder {
    public static final MainDispatcher dispatcher = new MainDispatcher(false);
}
