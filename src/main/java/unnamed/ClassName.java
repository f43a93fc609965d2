/*
 * The short name of a class.
 */
package unnamed;

public record ClassName(String name) {
    @Override
    public String toString() {
        return name;
    }
}
