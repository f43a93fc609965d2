/*
 * Singleton Serializer whose accept method never completes normally. INSTANCE is assigned before
 * the static block runs, and that block then builds and seals a nested chain of ChainedType links.
 */
package unnamed;

public final class TypeTokenRegistry implements Serializer {

    public static final TypeTokenRegistry INSTANCE = new TypeTokenRegistry();

    static {
        Class<ChainedType> first = ChainedType.class;
        Class<ChainedType> second = ChainedType.class;
        Class<ChainedType> third = ChainedType.class;
        Class<ChainedType> fourth = ChainedType.class;
        // Nesting levels run from 1 around the ChainSeed outward to 5 at the outermost link.
        TypeChains.seal(TypeChains.link(ChainedType.class,
                TypeChains.nest(TypeChains.link(fourth, TypeChains.nest(TypeChains.link(third,
                        TypeChains.nest(TypeChains.link(second, TypeChains.nest(TypeChains.link(first,
                                new ChainSeed(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object scope) {
        if (obj == null) {
            SerializerContext context = (SerializerContext) scope;
            // Throwing null raises a NullPointerException.
            throw null;
        }
        // Any non-null object ends in ClassCastException.
        throw new ClassCastException();
    }
}
