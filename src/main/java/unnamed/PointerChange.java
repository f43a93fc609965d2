/*
 * One pointer's state in a pointer event.
 */
package unnamed;

public record PointerChange(long id, boolean pressed) {
}
