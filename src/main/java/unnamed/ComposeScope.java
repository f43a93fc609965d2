/*
 * The composer handed to composable lambdas.
 */
package unnamed;

public interface ComposeScope {
}
