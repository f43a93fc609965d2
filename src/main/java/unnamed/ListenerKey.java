/*
 * Identifies one registered listener.
 */
package unnamed;

public final class ListenerKey {
}
