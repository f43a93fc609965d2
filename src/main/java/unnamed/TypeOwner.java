/*
 * Marks the declaration whose types a type-mode ElementResolver resolves.
 */
package unnamed;

public interface TypeOwner {
}
