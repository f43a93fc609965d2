/*
 * The content slot of a field: runs the scope's content, then the icon, with the same composer
 * and flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSlotLambda implements ActionFactory {
    public final ActionFactory scope;
    public final Function2 icon;
    public final int kind;

    public ContentSlotLambda(ActionFactory scope, Function2 icon, int kind) {
        this.scope = scope;
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (scope != null) {
            scope.invoke(composer, changed);
        }
        if (icon != null) {
            icon.invoke(composer, changed);
        }
        return Unit.INSTANCE;
    }
}
