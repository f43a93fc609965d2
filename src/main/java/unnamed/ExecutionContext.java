/*
 * A coroutine context that stays one through plus and minusKey; an Entry is one element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * An ExecutionContext whose plus and minusKey stay ExecutionContexts. Adding the empty context
 * returns this; adding any other folds that context's elements onto this one. An Entry is a single
 * element that acts as a context of one.
 */
public interface ExecutionContext extends CoroutineContext {
    @Override
    ExecutionContext minusKey(CoroutineContext.Key<?> key);

    @Override
    default ExecutionContext plus(CoroutineContext context) {
        return context == EmptyExecutionContext.INSTANCE ? this
                : (ExecutionContext) context.fold(this, new ContextLambdas(0));
    }

    /**
     * Keys are compared by identity. get returns this element, and minusKey the empty context,
     * only for the element's own key; otherwise they give null or this.
     */
    interface Entry extends ExecutionContext, CoroutineContext.Element {
        @Override
        @SuppressWarnings("unchecked")
        default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return getKey() == key ? (E) this : null;
        }

        /**
         * Folding a single element calls the operation once, with initial and this.
         */
        @Override
        default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return operation.invoke(initial, this);
        }

        @Override
        default ExecutionContext minusKey(CoroutineContext.Key<?> key) {
            return getKey() == key ? EmptyExecutionContext.INSTANCE : this;
        }
    }
}
