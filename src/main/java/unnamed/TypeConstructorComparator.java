/*
 * Tells whether two type shapes stand for the same type constructor.
 */
package unnamed;

public interface TypeConstructorComparator {
    boolean areEqual(TypeShape first, TypeShape second);
}
