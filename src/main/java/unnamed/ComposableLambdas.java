/*
 * Keeps composable lambdas in the composition: a recomposition reuses the same instance, which
 * runs the lambda it was given last.
 */
package unnamed;

public final class ComposableLambdas {
    public static ActionFactory remember(int key, ActionFactory lambda, ComposeRecorder recorder) {
        Remembered remembered = (Remembered) recorder.remembered.computeIfAbsent(key, k -> new Remembered());
        remembered.block = lambda;
        return remembered;
    }

    private static final class Remembered implements ActionFactory {
        ActionFactory block;

        @Override
        public Object invoke(Object composer, Object changed) {
            return block.invoke(composer, changed);
        }
    }
}
