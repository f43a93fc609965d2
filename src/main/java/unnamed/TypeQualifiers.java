/*
 * Qualifiers of a type; a null nullability means none is known.
 */
package unnamed;

public final class TypeQualifiers {
    public final Nullability nullability;

    public TypeQualifiers(Nullability nullability) {
        this.nullability = nullability;
    }
}
