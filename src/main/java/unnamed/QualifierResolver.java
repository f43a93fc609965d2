/*
 * Layers the qualifiers of nullability annotations, known by simple name, over defaults.
 */
package unnamed;

import java.util.List;

/**
 * Maps nullability annotations, matched only by the simple name after the last dot, to a
 * qualifier; when several match, the last in the list wins, and with none matching the defaults
 * return unchanged.
 */
public final class QualifierResolver {
    public TypeQualifiers extractQualifiers(TypeQualifiers defaults, List<String> annotations) {
        Nullability nullability = null;
        for (String annotation : annotations) {
            // lastIndexOf gives -1 for an undotted name, so the whole name is used; e.g.
            // javax.annotation.Nonnull yields Nonnull.
            switch (annotation.substring(annotation.lastIndexOf('.') + 1)) {
                case "Nullable":
                case "CheckForNull":
                    nullability = Nullability.NULLABLE;
                    break;
                case "NotNull":
                case "NonNull":
                case "Nonnull":
                    nullability = Nullability.NOT_NULL;
                    break;
                default:
            }
        }
        return nullability == null ? defaults : new TypeQualifiers(nullability);
    }
}
