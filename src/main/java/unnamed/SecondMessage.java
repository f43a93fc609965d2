/*
 * Message of the other kinds: number and a bytes payload.
 */
package unnamed;

/**
 * A built message whose payload is read as raw bytes and kept as ExtraBytes; DEFAULT_INSTANCE
 * comes from the private constructor, which parses nothing.
 */
public final class SecondMessage extends BuiltMessage {
    public static final SecondMessage DEFAULT_INSTANCE = new SecondMessage();
    public SecondExtra payload;

    private SecondMessage() {
    }

    public SecondMessage(AbstractBuilder builder) {
        unknownFields = builder.unknownFields;
    }

    public SecondMessage(ParserInput input) throws ParseException {
        parse(input, null);
    }

    @Override
    void readPayload(byte[] bytes, ExtensionRegistry registry) {
        payload = new ExtraBytes(bytes);
    }
}
