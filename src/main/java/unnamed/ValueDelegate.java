/*
 * The delegate that holds a delegated property's value.
 */
package unnamed;

public class ValueDelegate extends ValueHolder {
}
