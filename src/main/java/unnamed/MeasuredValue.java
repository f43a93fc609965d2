/*
 * A measured value in its raw packed form.
 */
package unnamed;

public interface MeasuredValue {
    long getRaw();
}
