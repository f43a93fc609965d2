/*
 * Builds a FirstExtra from a copy of another, merging further ones in field by field.
 */
package unnamed;

public final class FirstExtraBuilder {
    private final FirstExtra result = new FirstExtra();

    FirstExtraBuilder(FirstExtra target) {
        mergeFrom(target);
    }

    /* Set fields of source overwrite; unknown fields are appended. */
    public void mergeFrom(FirstExtra source) {
        if ((source.bits & 1) == 1) {
            result.number = source.number;
        }
        if ((source.bits & 2) == 2) {
            result.data = source.data;
        }
        result.bits |= source.bits;
        result.unknownFields = result.unknownFields.concat(source.unknownFields);
    }

    public FirstExtra buildPartial() {
        return result;
    }
}
