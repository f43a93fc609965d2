/*
 * Annotation metadata on a class: the annotation class, its flags and its scope.
 */
package unnamed;

public class ClassMetadata {
    public final Class<?> annotation;
    public final int flags;
    public final MetadataScope scope;

    public ClassMetadata(Class<?> annotation, int flags, MetadataScope scope) {
        this.annotation = annotation;
        this.flags = flags;
        this.scope = scope;
    }
}
