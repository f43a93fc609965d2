/*
 * A type carrying annotations, given by their names.
 */
package unnamed;

import java.util.List;

public abstract class AnnotatedType implements TypeMarker {
    private final List<String> annotations;

    protected AnnotatedType(List<String> annotations) {
        this.annotations = annotations;
    }

    public List<String> getAnnotations() {
        return annotations;
    }
}
