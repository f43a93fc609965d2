/*
 * Callback chosen by kind over a target. Kind 10: hands an image result to an
 * ElementResolvedCallback.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KindedCallback implements Function1<Object, Unit> {
    private final int kind;
    private final Object target;

    public KindedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object result) {
        if (kind != 10) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        ((ElementResolvedCallback) target).invoke((Drawable) result);
        return Unit.INSTANCE;
    }
}
