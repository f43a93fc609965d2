/*
 * Payload message of a FirstMessage: the required number and bytes data (field 2).
 */
package unnamed;

public final class FirstExtra extends BuiltMessage {
    public static final FirstExtra DEFAULT_INSTANCE = new FirstExtra();
    public ExtraBytes data;

    FirstExtra() {
    }

    FirstExtra(ParserInput input, ExtensionRegistry registry) throws ParseException {
        parse(input, registry);
    }

    public static FirstExtraBuilder newBuilder(FirstExtra target) {
        return new FirstExtraBuilder(target);
    }

    @Override
    void readPayload(byte[] bytes, ExtensionRegistry registry) {
        data = new ExtraBytes(bytes);
    }
}
