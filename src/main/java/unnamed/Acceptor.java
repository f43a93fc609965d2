/*
 * Takes a value together with its context.
 */
package unnamed;

public interface Acceptor {
    void accept(Object value, Object context);
}
