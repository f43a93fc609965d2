/*
 * Context of type resolution: its components and the lazily computed default qualifiers.
 */
package unnamed;

import kotlin.Lazy;

public final class TypeResolutionContext {
    public final ResolverComponents components;
    public final Lazy<TypeQualifiers> defaultQualifiers;

    public TypeResolutionContext(ResolverComponents components, Lazy<TypeQualifiers> defaultQualifiers) {
        this.components = components;
        this.defaultQualifiers = defaultQualifiers;
    }
}
