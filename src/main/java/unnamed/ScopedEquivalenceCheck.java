/*
 * Holds two declarations as equivalent to each other, in that order.
 */
package unnamed;

public final class ScopedEquivalenceCheck {
    private final DeclarationContext first;
    private final DeclarationContext second;

    public ScopedEquivalenceCheck(DeclarationContext first, int kind, DeclarationContext second) {
        this.first = first;
        this.second = second;
    }

    public boolean test(DeclarationContext a, DeclarationContext b) {
        return a == first && b == second;
    }
}
