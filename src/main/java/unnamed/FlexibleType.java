/*
 * A type of unknown nullability, ranging from its lower to its upper bound.
 */
package unnamed;

import java.util.List;

public final class FlexibleType extends AnnotatedType {
    public final SimpleType lower;
    public final SimpleType upper;

    public FlexibleType(SimpleType lower, SimpleType upper, List<String> annotations) {
        super(annotations);
        this.lower = lower;
        this.upper = upper;
    }
}
