/*
 * Drives two composable lambdas with a ComposeRecorder standing in for the composer. slot builds
 * content functions that log their name with the change flags they get, so the logs show call
 * order and flags. The rendered entries, the theme colors and the skip count on the recorder show
 * what the content lambda remembered, read from the theme and skipped. The last test checks that a
 * restartable lambda records a new copy of itself with updated flags for the next restart.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

public class ComposeContentTest {
    /**
     * The returned function logs "name:changed" and returns Unit as a composable body does.
     */
    private static Function2 slot(List<String> log, String name) {
        return (composer, changed) -> {
            log.add(name + ":" + changed);
            return Unit.INSTANCE;
        };
    }

    @Test
    public void contentLambdaRemembersSlotResolvesThemeAndSkipsUnchanged() {
        List<String> log = new ArrayList<>();
        ActionFactory scope = (composer, changed) -> log.add("scope");
        // Arguments are the label, placeholder and body slots, colors, 1L, 2f, 3L, 4L, 5L, a scope
        // action and the icon slot.
        ComposableContentLambda lambda = new ComposableContentLambda(slot(log, "label"), slot(log, "placeholder"),
                slot(log, "body"), new ContentColors(), 1L, 2f, 3L, 4L, 5L, scope, slot(log, "icon"));
        ComposeRecorder recorder = new ComposeRecorder();
        // The lambda reads theme color 25, so only that entry is set; rendered slot 4 should hold
        // 0xFF112233.
        long[] colors = new long[26];
        colors[25] = 0xFF112233L;
        recorder.theme = new ThemeColors(colors);

        // Both calls run scope, then icon, label, placeholder and body, each with changed 6,
        // whether the incoming flags are 0 or 3.
        lambda.invoke(recorder, 0);
        lambda.invoke(recorder, 3);
        assertEquals(List.of("scope", "icon:6", "label:6", "placeholder:6", "body:6",
                "scope", "icon:6", "label:6", "placeholder:6", "body:6"), log);
        Object[] first = recorder.rendered.get(0);
        // Slot 0 is the same object on both runs, so it is remembered rather than rebuilt; the 3L
        // constructor argument lands in slot 5.
        assertSame(first[0], recorder.rendered.get(1)[0]);
        assertEquals(0xFF112233L, first[4]);
        assertEquals(3L, first[5]);

        recorder.skipping = true;
        // With skipping on, flags 2 leave bit 0 clear, so the group is skipped and counted; flags
        // 1 set bit 0 and force a render.
        lambda.invoke(recorder, 2);
        assertEquals(2, recorder.rendered.size());
        assertEquals(1, recorder.skippedGroups);
        lambda.invoke(recorder, 1);
        assertEquals(3, recorder.rendered.size());
    }

    @Test
    public void recompositionRunsTheNewIconOnAFreshRecordersTheme() {
        List<String> log = new ArrayList<>();
        ComposeRecorder recorder = new ComposeRecorder();
        for (String icon : new String[] {"first", "second"}) {
            // Null label, placeholder, body and scope are not called, so only the icon slots
            // appear in the log.
            new ComposableContentLambda(null, null, null, new ContentColors(), 1L, 2f, 3L, 4L, 5L, null,
                    slot(log, icon)).invoke(recorder, 0);
        }
        assertEquals(List.of("first:6", "second:6"), log);
        // Slot 0 is shared even across two lambda instances, so it is remembered on the recorder,
        // not per lambda.
        assertSame(recorder.rendered.get(0)[0], recorder.rendered.get(1)[0]);
        assertEquals(recorder.theme.colors[25], recorder.rendered.get(0)[4]);
        // A new recorder's default theme already has a nonzero color 25, which is what lands in
        // slot 4.
        assertNotEquals(0L, recorder.theme.colors[25]);
    }

    @Test
    public void restartReplaysCapturedValuesWithUpdatedFlags() {
        List<Object> seen = new ArrayList<>();
        Function2 content = (composer, changed) -> seen.add(changed);
        ComposeRecorder recorder = new ComposeRecorder();
        recorder.skipping = true;
        // Arguments are three flags (true, false, true) among null values, the content, and the
        // change flags 4.
        RestartableContent restart = new RestartableContent(null, true, null, null, null, false, content, true, null, 4);

        restart.invoke(recorder, 0);
        // 4 marks parameter 0 different; the restart forces a run (bit 0) and sees it as the same.
        assertEquals(List.of(3), seen);
        // The recorder keeps the scope for the next restart: a new instance with the same content
        // and flags but changed set to 3.
        RestartableContent next = recorder.restartScope;
        assertNotSame(restart, next);
        assertEquals(3, next.changed);
        assertSame(content, next.content);
        assertTrue(next.firstFlag && next.thirdFlag && !next.secondFlag);
    }
}
