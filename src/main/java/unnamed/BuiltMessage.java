/*
 * Base of the messages: field 1 is the required int32 number, field 2 the payload, and bits
 * marks which are set. Fields of other numbers are kept as raw bytes in unknownFields.
 */
package unnamed;

public abstract class BuiltMessage implements MessageLite {
    public int bits;
    public int number;
    public ExtraBytes unknownFields = ExtraBytes.EMPTY;

    @Override
    public boolean isInitialized() {
        return (bits & 1) == 1;
    }

    abstract void readPayload(byte[] bytes, ExtensionRegistry registry) throws ParseException;

    /* Reads fields until the input ends; on failure hands on the fields read so far. */
    void parse(ParserInput input, ExtensionRegistry registry) throws ParseException {
        try {
            while (!input.atEnd()) {
                int start = input.pos;
                int tag = (int) input.varint();
                if (tag == 8) {
                    number = (int) input.varint();
                    bits |= 1;
                } else if (tag == 18) {
                    readPayload(input.bytes((int) input.varint()), registry);
                    bits |= 2;
                } else {
                    unknownFields = unknownFields.concat(new ExtraBytes(input.skip(start, tag & 7)));
                }
            }
        } catch (ParseException e) {
            e.unfinishedMessage = this;
            throw e;
        }
    }
}
