/*
 * Builds a field spec from an annotation and its value; finish registers it.
 */
package unnamed;

public final class FieldSpec {
    public static TagChain withAnnotation(Class<?> annotation, Object value) {
        return TagChain.attach(annotation, value);
    }

    public static TagChain finish(TagChain spec) {
        return TagRegistry.register(spec);
    }
}
