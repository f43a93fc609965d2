/*
 * Marks where a resolved type stands in its declaration.
 */
package unnamed;

public interface TypePosition {
}
