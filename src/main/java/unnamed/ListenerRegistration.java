/*
 * A registration of a listener: its current slot, which can be replaced, and its release.
 */
package unnamed;

public interface ListenerRegistration {
    ListenerSlot currentSlot();

    void replaceSlot(ListenerSlot slot);

    void release();
}
