/*
 * A result handed to ResultCallback.onResult.
 */
package unnamed;

public interface CallbackResult {
}
