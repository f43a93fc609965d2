/*
 * The type that type chains link.
 */
package unnamed;

public interface ChainedType {
}
