/*
 * Something whose properties are accessed.
 */
package unnamed;

public interface PropertyOwner {
}
