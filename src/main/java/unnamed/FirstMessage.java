/*
 * Message of kind 0: number and a FirstExtra message payload.
 */
package unnamed;

public final class FirstMessage extends BuiltMessage {
    public static final FirstMessage DEFAULT_INSTANCE = new FirstMessage();
    public FirstExtra payload;

    private FirstMessage() {
    }

    public FirstMessage(AbstractBuilder builder) {
        unknownFields = builder.unknownFields;
    }

    public FirstMessage(ParserInput input, ExtensionRegistry registry) throws ParseException {
        parse(input, registry);
    }

    @Override
    public boolean isInitialized() {
        return super.isInitialized() && ((bits & 2) == 0 || payload.isInitialized());
    }

    @Override
    void readPayload(byte[] bytes, ExtensionRegistry registry) throws ParseException {
        // A repeated payload merges into the one read before it.
        if (payload == null) {
            payload = new FirstExtra(new ParserInput(bytes), registry);
        } else {
            payload.parse(new ParserInput(bytes), registry);
        }
    }
}
