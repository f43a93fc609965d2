/*
 * Annotation metadata on a class: the annotation class, its flags and its scope. Built with a
 * parent and a downstream observer, it is the default wrapper observer of ChainedSubscription.
 */
package unnamed;

public class ClassMetadata extends ChainObserver {
    public final Class<?> annotation;
    public final int flags;
    public final MetadataScope scope;

    public ClassMetadata(Class<?> annotation, int flags, MetadataScope scope) {
        super(null, false, null, flags);
        this.annotation = annotation;
        this.flags = flags;
        this.scope = scope;
    }

    public ClassMetadata(Object parent, boolean done, StreamObserver downstream, int kind) {
        super(parent, done, downstream, kind);
        this.annotation = null;
        this.flags = kind;
        this.scope = null;
    }
}
