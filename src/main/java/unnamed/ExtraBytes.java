/*
 * Immutable byte string: the unknown fields of a message or builder, and a bytes payload.
 */
package unnamed;

import java.util.Arrays;

public final class ExtraBytes implements SecondExtra {
    public static final ExtraBytes EMPTY = new ExtraBytes(new byte[0]);
    public final byte[] bytes;

    public ExtraBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public ExtraBytes concat(ExtraBytes other) {
        byte[] joined = Arrays.copyOf(bytes, bytes.length + other.bytes.length);
        System.arraycopy(other.bytes, 0, joined, bytes.length, other.bytes.length);
        return new ExtraBytes(joined);
    }
}
