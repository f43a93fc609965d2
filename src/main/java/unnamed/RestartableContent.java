/*
 * Acts as a two-argument callback that re-runs ContentRenderer.render with the ten values captured
 * at construction. Only the scope passed in and a recomputed change mask differ between runs.
 * Every field is final, so each invocation replays the same owner, flags, params, factories,
 * content and state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestartableContent implements Function2 {
    public final ProtoOwner owner;
    public final boolean firstFlag;
    public final ParamsHolder params;
    public final ActionFactory actionFactory;
    public final ExtraProvider extraProvider;
    public final boolean secondFlag;
    public final Function2 content;
    public final boolean thirdFlag;
    public final StateHolder state;
    public final int changed;

    public RestartableContent(ProtoOwner owner, boolean firstFlag, ParamsHolder params,
                              ActionFactory actionFactory, ExtraProvider extraProvider,
                              boolean secondFlag, Function2 content, boolean thirdFlag,
                              StateHolder state, int changed) {
        this.owner = owner;
        this.firstFlag = firstFlag;
        this.params = params;
        this.actionFactory = actionFactory;
        this.extraProvider = extraProvider;
        this.secondFlag = secondFlag;
        this.content = content;
        this.thirdFlag = thirdFlag;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The first argument must be a ComposeScope. The second is cast to Integer and only
        // null-checked through getClass; its value is otherwise ignored.
        ComposeScope composeScope = (ComposeScope) composer;
        ((Integer) changedFlags).getClass();
        // The mask handed to render is derived from changed | 1, so the low bit is always set
        // first; e.g. a captured 4 reaches BitUtils.updateChangedFlags as 5.

        // Restart the composable with the captured arguments and updated change flags
        ContentRenderer.render(
            this.owner,
            this.firstFlag,
            this.params,
            this.actionFactory,
            this.extraProvider,
            this.secondFlag,
            this.content,
            this.thirdFlag,
            this.state,
            composeScope,
            BitUtils.updateChangedFlags(this.changed | 1));
        // Kotlin's Unit singleton is returned as the Function2 result, since nothing from render
        // is passed back.
        return Unit.INSTANCE;
    }
}
