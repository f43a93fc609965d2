/*
 * A dialog host; its event emitter is a delegated property.
 */
package unnamed;

public class DialogHost {
    public static final PropertyReference[] delegatedProperties = {new PropertyReference("emitter")};
    public final ValueDelegate emitterDelegate = new ValueDelegate();
}
