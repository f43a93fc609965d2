/*
 * A context of several elements: the context on the left plus one element, which wins over any
 * element of the same key on the left.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Immutable linked list of coroutine context elements, in which each node adds one element over a
 * left context. Lookups check the newest element first, fold visits elements from the oldest, and
 * removal rebuilds only the nodes that change.
 */
public final class ScopedContext implements ExecutionContext {
    private final ExecutionContext left;
    private final CoroutineContext.Element element;

    public ScopedContext(ExecutionContext left, CoroutineContext.Element element) {
        this.left = left;
        this.element = element;
    }

    static ExecutionContext of(ExecutionContext left, CoroutineContext.Element element) {
        // An empty left adds nothing, so a lone element that is itself an ExecutionContext stands
        // alone rather than being wrapped in a node.
        return left == EmptyExecutionContext.INSTANCE && element instanceof ExecutionContext
                ? (ExecutionContext) element : new ScopedContext(left, element);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        E found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public ExecutionContext minusKey(CoroutineContext.Key<?> key) {
        if (element.get(key) != null) {
            return left;
        }
        ExecutionContext rest = left.minusKey(key);
        // When nothing on the left was removed, this same node is returned, so callers can detect
        // that nothing changed by identity.
        return rest == left ? this : of(rest, element);
    }
}
