/*
 * Renders content as a restartable group: when the composer runs the group, the content is
 * invoked; either way a RestartableContent with the same values becomes the group's restart scope.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContentRenderer {
    public static void render(ProtoOwner owner, boolean firstFlag, ParamsHolder params, ActionFactory actionFactory,
            ExtraProvider extraProvider, boolean secondFlag, Function2 content, boolean thirdFlag, StateHolder state,
            ComposeScope scope, int changed) {
        ComposeRecorder recorder = (ComposeRecorder) scope;
        if (recorder.shouldExecute(changed & 1, (changed & 3) != 2)) {
            content.invoke(scope, changed);
        } else {
            recorder.skipToGroupEnd();
        }
        recorder.restartScope = new RestartableContent(owner, firstFlag, params, actionFactory, extraProvider,
                secondFlag, content, thirdFlag, state, changed);
    }
}
