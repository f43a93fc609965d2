/*
 * A type constructor, equal to another of the same classifier.
 */
package unnamed;

public record TypeShape(Object classifier) {
}
