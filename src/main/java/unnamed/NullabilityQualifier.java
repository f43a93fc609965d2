/*
 * Nullability worked out from bounds; fromEnhancement tells that enhanced bounds were used.
 */
package unnamed;

public final class NullabilityQualifier {
    public final Nullability nullability;
    public final boolean fromEnhancement;

    public NullabilityQualifier(Nullability nullability, boolean fromEnhancement) {
        this.nullability = nullability;
        this.fromEnhancement = fromEnhancement;
    }
}
