/*
 * A value passed over from JavaScript.
 */
package unnamed;

public final class JsValue<T> {
    public final T value;

    public JsValue(T value) {
        this.value = value;
    }
}
