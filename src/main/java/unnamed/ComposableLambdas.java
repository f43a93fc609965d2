/*
 * Keeps composable lambdas in the composition, so a recomposition reuses the same instance.
 */
package unnamed;

public final class ComposableLambdas {
    public static ActionFactory remember(int key, ActionFactory lambda, ComposeRecorder recorder) {
        return (ActionFactory) recorder.remembered.computeIfAbsent(key, k -> lambda);
    }
}
