/*
 * A packet format: 0 delimited, 1 binary.
 */
package unnamed;

public class PacketFormat {
    public final int type;

    public PacketFormat(int type) {
        this.type = type;
    }
}
