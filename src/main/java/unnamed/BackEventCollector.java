/*
 * The suspending block of a back handler: while its callback is enabled, hands the holder's event
 * channel to the handler function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class BackEventCollector implements Function2<Object, Continuation<Object>, Object> {
    private final BackHandlerState callbacks;
    private final Function2<Object, Object, Object> function;
    private final VariantHolder holder;

    @SuppressWarnings("unchecked")
    public BackEventCollector(BackHandlerState callbacks, Function2<?, ?, ?> function, VariantHolder holder,
            Continuation<?> completion, int kind) {
        this.callbacks = callbacks;
        this.function = (Function2<Object, Object, Object>) function;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        return callbacks.enabled ? function.invoke(holder.primary, continuation) : Unit.INSTANCE;
    }
}
