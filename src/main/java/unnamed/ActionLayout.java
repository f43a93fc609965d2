/*
 * Lays out a field: records its content slot, sizes and colours on the composer, then runs the
 * content, label, placeholder and body slots in that order.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ActionLayout {
    public static void render(ActionFactory content, Object modifier, Function2 label, Function2 placeholder,
            Function2 body, ContentColors colors, long inputSize, float elevation, long color, long borderColor,
            long textColor, long background, ComposeRecorder recorder, int changed) {
        recorder.rendered.add(new Object[]{content, colors, inputSize, elevation, color, borderColor, textColor, background});
        for (Function2 slot : new Function2[]{content, label, placeholder, body}) {
            if (slot != null) {
                slot.invoke(recorder, changed);
            }
        }
    }
}
