/*
 * A handle whose cancel stops what it stands for.
 */
package unnamed;

public interface Cancelable {
    void cancel();
}
