/*
 * Builds field descriptor chains of annotations and tags; finish registers the chain.
 */
package unnamed;

public final class FieldDescriptors {
    public static TagChain annotate(Class<?> annotation, Object inner) {
        return TagChain.attach(annotation, inner);
    }

    public static TagChain withTag(Object inner, int tag) {
        return TagChain.withIndex(inner, tag);
    }

    public static TagChain finish(TagChain chain) {
        return TagRegistry.register(chain);
    }
}
