/*
 * A FieldNumber annotation built at run time.
 */
package unnamed;

import java.lang.annotation.Annotation;

public record FieldNumberImpl(int value) implements FieldNumber {
    @Override
    public Class<? extends Annotation> annotationType() {
        return FieldNumber.class;
    }
}
