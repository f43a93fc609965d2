/*
 * A filter spec offered to InputConfigFactory.accepts.
 */
package unnamed;

public interface InputFilter {
}
