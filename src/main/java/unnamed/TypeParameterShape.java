/*
 * The type parameter at an index of a declaration.
 */
package unnamed;

public record TypeParameterShape(DeclarationContext owner, int index) {
}
