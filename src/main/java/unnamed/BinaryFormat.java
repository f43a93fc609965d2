/*
 * Text forms of binary values.
 */
package unnamed;

import java.util.UUID;

/**
 * Text forms: a UUID's standard string, and a byte array as lowercase hex.
 */
public final class BinaryFormat {
    public static String formatUuid(UUID uuid) {
        return uuid.toString();
    }

    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // Two digits per byte: -1 gives ff, 10 gives 0a.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
