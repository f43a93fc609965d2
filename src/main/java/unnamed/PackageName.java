/*
 * A dotted package name; child names a class in it.
 */
package unnamed;

public record PackageName(String name) {
    public PackageName child(ClassName className) {
        return new PackageName(name + "." + className);
    }

    @Override
    public String toString() {
        return name;
    }
}
