/*
 * The seed at the core of a type chain.
 */
package unnamed;

public record ChainSeed(int value) {
}
