/*
 * Protobuf wire-format reader over a byte array: varints, raw bytes and whole skipped fields.
 */
package unnamed;

import java.util.Arrays;

public final class ParserInput {
    final byte[] data;
    int pos;

    public ParserInput(byte[] data) {
        this.data = data;
    }

    boolean atEnd() {
        return pos == data.length;
    }

    byte[] bytes(int count) throws ParseException {
        if (count < 0 || count > data.length - pos) {
            throw new ParseException("Input ended inside a message");
        }
        pos += count;
        return Arrays.copyOfRange(data, pos - count, pos);
    }

    long varint() throws ParseException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = bytes(1)[0];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new ParseException("Malformed varint");
    }

    /* Reads the value of a field whose tag began at start; returns the whole field's bytes. */
    byte[] skip(int start, int wireType) throws ParseException {
        switch (wireType) {
            case 0: varint(); break;
            case 1: bytes(8); break;
            case 2: bytes((int) varint()); break;
            case 5: bytes(4); break;
            default: throw new ParseException("Unsupported wire type " + wireType);
        }
        return Arrays.copyOfRange(data, start, pos);
    }
}
