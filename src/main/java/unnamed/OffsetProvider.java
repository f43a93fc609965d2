/*
 * Gives a current offset packed into a long.
 */
package unnamed;

public interface OffsetProvider {
    long currentOffset();
}
