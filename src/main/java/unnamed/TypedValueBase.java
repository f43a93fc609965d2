/*
 * Base type of the values that LabeledValue pairs with a label.
 */
package unnamed;

public abstract class TypedValueBase {
}
