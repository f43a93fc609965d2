/*
 * Pairs a label with a TypedValueBase; toString joins them with one space, e.g. "size" and a value
 * printing "3" give "size 3".
 */
package unnamed;

public final class LabeledValue extends TypedValueBase {
    public final String label;
    public final TypedValueBase value;

    public LabeledValue(String label, TypedValueBase value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public final String toString() {
        return label + " " + value;
    }
}
