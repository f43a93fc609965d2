/*
 * Accesses the properties of one owner.
 */
package unnamed;

public class PropertyAccessor {
    public final PropertyOwner owner;

    public PropertyAccessor(PropertyOwner owner) {
        this.owner = owner;
    }
}
