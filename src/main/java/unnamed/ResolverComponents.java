/*
 * Services shared by type resolution.
 */
package unnamed;

/**
 * Bundles the services that type resolution shares, here only the QualifierResolver that reads
 * nullability annotations.
 */
public final class ResolverComponents {
    public final QualifierResolver qualifierResolver;

    public ResolverComponents(QualifierResolver qualifierResolver) {
        this.qualifierResolver = qualifierResolver;
    }
}
