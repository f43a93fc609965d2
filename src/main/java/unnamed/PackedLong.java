/*
 * A value packed into one long, boxed.
 */
package unnamed;

public class PackedLong {
    public final long value;

    public PackedLong(long value) {
        this.value = value;
    }
}
