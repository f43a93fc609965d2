/*
 * The type that tag chains are registered for.
 */
package unnamed;

public interface TagType {
}
