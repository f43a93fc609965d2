/*
 * Folding steps over context elements. Kind 0 adds the element to the accumulated context; kind 8
 * tells whether any element is a job.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextLambdas implements Function2<Object, CoroutineContext.Element, Object> {
    private final int kind;

    public ContextLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object acc, CoroutineContext.Element element) {
        if (kind == 8) {
            return (Boolean) acc || element instanceof EmptyJob;
        }
        return ScopedContext.of(((ExecutionContext) acc).minusKey(element.getKey()), element);
    }
}
