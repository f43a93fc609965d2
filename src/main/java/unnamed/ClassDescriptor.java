/*
 * Describes a class: its metadata, properties and member slots. A member scope finds it as a
 * classifier.
 */
package unnamed;

public final class ClassDescriptor implements Classifier {
    public final Class<?> type;
    public final ClassMetadata[] metadata;
    public final PropertyDescriptor[] properties;
    public final MemberSlot[] slots;

    public ClassDescriptor(Class<?> type, ClassMetadata[] metadata, PropertyDescriptor[] properties, MemberSlot[] slots) {
        this.type = type;
        this.metadata = metadata;
        this.properties = properties;
        this.slots = slots;
    }
}
