/*
 * Builds chains of type links nested by level; seal registers the finished chain.
 */
package unnamed;

public final class TypeChains {
    public static TagChain link(Class<?> type, Object inner) {
        return TagChain.attach(type, inner);
    }

    public static TagChain nest(Object inner, int level) {
        return TagChain.withIndex(inner, level);
    }

    public static TagChain seal(TagChain chain) {
        return TagRegistry.register(chain);
    }
}
