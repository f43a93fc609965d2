/*
 * A plain type: marked nullable or not, possibly an error type, with its type arguments.
 */
package unnamed;

import java.util.List;

public final class SimpleType extends AnnotatedType {
    public final boolean markedNullable;
    public final boolean error;
    public final List<AnnotatedType> arguments;

    public SimpleType(boolean markedNullable, boolean error, List<String> annotations, AnnotatedType... arguments) {
        super(annotations);
        this.markedNullable = markedNullable;
        this.error = error;
        this.arguments = List.of(arguments);
    }
}
