/*
 * The promise of an async module function, settled once with its result.
 */
package unnamed;

public interface ResultPromise {
    void resolve(Object value);
}
