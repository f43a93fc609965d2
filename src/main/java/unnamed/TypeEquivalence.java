/*
 * Equivalence of type parameters across declarations.
 */
package unnamed;

public final class TypeEquivalence {
    public static final TypeEquivalence INSTANCE = new TypeEquivalence();

    // Parameters of two different declarations are equivalent at the same index when the
    // declarations are held equivalent, or, if copies are allowed, are copies of one declaration.
    public boolean areTypeParametersEquivalent(TypeParameterShape a, TypeParameterShape b, boolean allowCopies,
            ScopedEquivalenceCheck owners) {
        if (a.equals(b)) {
            return true;
        }
        if (a.owner() == b.owner()) {
            return false;
        }
        boolean sameOwner = owners.test(a.owner(), b.owner())
                || allowCopies && a.owner().original == b.owner().original;
        return sameOwner && a.index() == b.index();
    }
}
