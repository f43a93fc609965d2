/*
 * Keeps each registered descriptor chain under the type of its outermost link.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TagRegistry {
    private static final Map<Class<?>, TagChain> CHAINS = new ConcurrentHashMap<>();

    public static TagChain register(TagChain chain) {
        CHAINS.put(chain.type, chain);
        return chain;
    }

    public static TagChain get(Class<?> type) {
        return CHAINS.get(type);
    }
}
