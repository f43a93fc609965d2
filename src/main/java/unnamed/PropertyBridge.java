/*
 * Reads and writes the properties of an object by slot number.
 */
package unnamed;

public interface PropertyBridge {
    Object __pika$PropertyGet(Object instance, int slotId);

    void __pika$PropertySet(Object instance, int slotId, Object value);
}
