/*
 * Handles a slot view's event.
 */
package unnamed;

public interface SlotEventHandler {
}
