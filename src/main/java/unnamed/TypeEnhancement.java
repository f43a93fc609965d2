/*
 * The enhanced type of a flexible type whose nullability annotation settles it: the upper bound
 * when nullable, the lower when not null; null otherwise.
 */
package unnamed;

public final class TypeEnhancement {
    public static AnnotatedType getEnhancement(AnnotatedType type) {
        FlexibleType flexible = TypeChecks.asFlexible(type);
        TypeQualifiers qualifiers = new QualifierResolver().extractQualifiers(null, type.getAnnotations());
        if (flexible == null || qualifiers == null) {
            return null;
        }
        return qualifiers.nullability == Nullability.NULLABLE ? flexible.upper : flexible.lower;
    }
}
