/*
 * Marks a type parameter of the small type model.
 */
package unnamed;

public interface TypeParameterMarker {
}
