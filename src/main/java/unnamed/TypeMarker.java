/*
 * Marks a type of the small type model that resolvers and checks work on.
 */
package unnamed;

public interface TypeMarker {
}
