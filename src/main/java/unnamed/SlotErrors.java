/*
 * Reports a slot that a property bridge does not know.
 */
package unnamed;

public final class SlotErrors {
    public static void unknownSlot(String slot) {
        throw new IllegalArgumentException("Unknown property slot " + slot);
    }
}
