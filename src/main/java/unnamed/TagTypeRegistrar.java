/*
 * When the class loads, registers a nested tag chain for TagType with TagRegistry, and exposes a
 * singleton Acceptor whose accept never completes normally.
 */
package unnamed;

public final class TagTypeRegistrar implements Acceptor {
    public static final TagTypeRegistrar INSTANCE = new TagTypeRegistrar();

    static {
        // The chain is built inside out: TagValue(1) is attached to TagType, wrapped with index 2,
        // attached again, wrapped with index 3, and attached a third time.
        TagRegistry.register(TagChain.attach(TagType.class,
                TagChain.withIndex(TagChain.attach(TagType.class,
                        TagChain.withIndex(TagChain.attach(TagType.class, new TagValue(1)), 2)), 3)));
    }

    // Always fails: a null value ends in NullPointerException, anything else in ClassCastException.
    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            // The cast of context runs first, so a context of any other type throws
            // ClassCastException here even when value is null.
            SerializerContext serializerContext = (SerializerContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
