/*
 * Singleton serializer whose static initializer builds a field spec for field number 1. encode
 * never returns normally for any input.
 */
package unnamed;

public final class ArgumentValidator implements Serializer {
    public static final ArgumentValidator INSTANCE = new ArgumentValidator();

    static {
        FieldSpec.finish(FieldSpec.withAnnotation(FieldNumber.class, new FieldNumberImpl(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
