/*
 * A type parameter with its declared upper bounds.
 */
package unnamed;

import java.util.List;

public abstract class AbstractTypeParameter implements TypeParameterMarker {
    private final List<TypeMarker> upperBounds;

    protected AbstractTypeParameter(TypeMarker... upperBounds) {
        this.upperBounds = List.of(upperBounds);
    }

    public List<TypeMarker> getUpperBounds() {
        return upperBounds;
    }
}
