/*
 * Names a delegated property.
 */
package unnamed;

public class PropertyReference {
    public final String name;

    public PropertyReference(String name) {
        this.name = name;
    }
}
