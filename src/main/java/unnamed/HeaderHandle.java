/*
 * Handle to a screen's header, whose value is the StackHeader.
 */
package unnamed;

public interface HeaderHandle {
}
