/*
 * The tag value at the core of a tag chain.
 */
package unnamed;

public record TagValue(int value) {
}
