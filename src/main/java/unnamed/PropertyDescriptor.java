/*
 * Describes one property: name, visibility, metadata, type, and the slot its bridge reads and
 * writes it by.
 */
package unnamed;

public record PropertyDescriptor(String name, Visibility visibility, ClassMetadata[] metadata,
        TypeArgument type, int slot, PropertyBridge bridge) {
}
