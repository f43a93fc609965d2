/*
 * Singleton Serializer whose accept method never completes normally. INSTANCE is assigned before
 * the static block runs, and that block then builds and seals a nested chain of ChainedType links.
 */
package unnamed;

public final class TypeTokenRegistry implements Serializer {

    public static final TypeTokenRegistry INSTANCE = new TypeTokenRegistry();

    static {
        // Nesting levels run from 1 around the ChainSeed outward to 5 at the outermost link.
        TypeChains.seal(TypeChains.link(ChainedType.class,
                TypeChains.nest(TypeChains.link(ChainedType.class, TypeChains.nest(TypeChains.link(ChainedType.class,
                        TypeChains.nest(TypeChains.link(ChainedType.class, TypeChains.nest(TypeChains.link(ChainedType.class,
                                new ChainSeed(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            SerializerContext serializerContext = (SerializerContext) context;
            // Throwing null raises a NullPointerException.
            throw null;
        }
        // Any non-null object ends in ClassCastException.
        throw new ClassCastException();
    }
}
