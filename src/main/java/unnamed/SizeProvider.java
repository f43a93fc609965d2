/*
 * Gives a current size packed into a long.
 */
package unnamed;

public interface SizeProvider {
    long currentSize();
}
