/*
 * Casts and nullability checks on types of the small type model.
 */
package unnamed;

public final class TypeChecks {
    public static FlexibleType asFlexible(TypeMarker type) {
        return type instanceof FlexibleType ? (FlexibleType) type : null;
    }

    public static SimpleType asSimple(TypeMarker type) {
        return type instanceof SimpleType ? (SimpleType) type : null;
    }

    public static SimpleType lowerBound(FlexibleType type) {
        return type.lower;
    }

    public static SimpleType upperBound(FlexibleType type) {
        return type.upper;
    }

    public static boolean isMarkedNullable(SimpleType type) {
        return type.markedNullable;
    }

    /* A flexible type is nullable when its upper bound is. */
    public static boolean isNullable(TypeMarker type) {
        FlexibleType flexible = asFlexible(type);
        return isMarkedNullable(flexible != null ? flexible.upper : asSimple(type));
    }

    public static boolean isError(TypeMarker type) {
        return type instanceof SimpleType && ((SimpleType) type).error;
    }
}
