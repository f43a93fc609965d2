/*
 * One link of a descriptor chain: the class or annotation attached, or the index it is wrapped
 * with, around its inner link (another TagChain or the seed value).
 */
package unnamed;

public final class TagChain {
    public final Class<?> type;
    public final int index;
    public final Object inner;

    TagChain(Class<?> type, int index, Object inner) {
        this.type = type;
        this.index = index;
        this.inner = inner;
    }

    public static TagChain attach(Class<?> type, Object inner) {
        return new TagChain(type, 0, inner);
    }

    public static TagChain withIndex(Object inner, int index) {
        return new TagChain(null, index, inner);
    }
}
