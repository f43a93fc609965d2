/*
 * Bytes payload of a SecondMessage; ExtraBytes is the byte string that fills it.
 */
package unnamed;

public interface SecondExtra {
}
