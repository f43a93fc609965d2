/*
 * A supplier that asks its source once and keeps the value.
 */
package unnamed;

import java.util.function.Supplier;

public final class MemoizedSupplier implements Supplier<Object> {
    private final Supplier<Object> source;
    private volatile Object value;

    public MemoizedSupplier(Supplier<Object> source) {
        this.source = source;
    }

    @Override
    public synchronized Object get() {
        if (value == null) {
            value = source.get();
        }
        return value;
    }
}
