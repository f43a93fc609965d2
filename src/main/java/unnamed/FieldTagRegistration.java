/*
 * Registers FieldTag descriptors in a static initializer. TagValue 1 is annotated, then wrapped
 * with tags 2, 3 and 4, each followed by another FieldTag annotation, and the chain is finished.
 * INSTANCE is the shared serializer.
 */
package unnamed;

public final class FieldTagRegistration implements Serializer {
    public static final FieldTagRegistration INSTANCE = new FieldTagRegistration();

    @Override
    public final void encode(Object value, Object context) {
        // encode never completes normally: a null first argument hits throw null, which raises
        // NullPointerException, and anything else raises ClassCastException.
        if (value == null) {
            SerializerContext serializerContext = (SerializerContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        FieldDescriptors.finish(
            FieldDescriptors.annotate(FieldTag.class,
                FieldDescriptors.withTag(
                    FieldDescriptors.annotate(FieldTag.class,
                        FieldDescriptors.withTag(
                            FieldDescriptors.annotate(FieldTag.class,
                                FieldDescriptors.withTag(
                                    FieldDescriptors.annotate(FieldTag.class, new TagValue(1)),
                                    2)),
                            3)),
                    4)));
    }
}
