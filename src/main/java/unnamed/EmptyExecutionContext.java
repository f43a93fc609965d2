/*
 * The context without elements.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * The private constructor leaves INSTANCE as the only instance.
 */
public final class EmptyExecutionContext implements ExecutionContext {
    public static final EmptyExecutionContext INSTANCE = new EmptyExecutionContext();

    private EmptyExecutionContext() {
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return null;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // With no elements the operation is never called, so folding returns the initial value
        // unchanged.
        return initial;
    }

    @Override
    public ExecutionContext minusKey(CoroutineContext.Key<?> key) {
        // Removing any key returns this same instance, since there is nothing to remove.
        return this;
    }
}
