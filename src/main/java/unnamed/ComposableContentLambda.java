/*
 * Composable content lambda that captures styling values and slot lambdas. On each invoke it reads
 * the changed flags to decide whether to execute. If it runs, it remembers a content slot built
 * from scope and icon, resolves a theme color and hands everything to ActionLayout.render.
 * Otherwise it skips to the group end.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 body;
    public final ContentColors colors;
    public final long inputSize;
    public final float elevation;
    public final long borderColor;
    public final long textColor;
    public final long background;
    public final ActionFactory scope;
    public final Function2 icon;

    public ComposableContentLambda(Function2 label, Function2 placeholder, Function2 body, ContentColors colors,
                             long inputSize, float elevation, long borderColor, long textColor, long background,
                             ActionFactory scope, Function2 icon) {
        this.label = label;
        this.placeholder = placeholder;
        this.body = body;
        this.colors = colors;
        this.inputSize = inputSize;
        this.elevation = elevation;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.background = background;
        this.scope = scope;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ComposeScope composeScope = (ComposeScope) composer;
        int changed = (Integer) changedFlags;
        // Execution may be skipped only when the low two bits of the flags equal 2; a value of 2
        // gives false, while 0, 1 or 3 give true.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposeRecorder recorder = (ComposeRecorder) composeScope;
        // Bit 0 of the flags is passed as the force flag alongside the run hint.
        if (recorder.shouldExecute(forceFlag, shouldRun)) {
            // The slot lambda is remembered under a fixed integer key, so the recorder can return
            // a stored instance instead of building a new one.
            ActionFactory content = ComposableLambdas.remember(1367541877, new ContentSlotLambda(this.scope, this.icon, 0), recorder);
            long color = ThemeColors.colorFor(recorder, 25);
            // The resolved theme color is passed between elevation and the captured border color.
            ActionLayout.render(content, null, this.label, this.placeholder, this.body, this.colors, this.inputSize,
                    this.elevation, color, this.borderColor, this.textColor, this.background, recorder, 6);
        } else {
            recorder.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
