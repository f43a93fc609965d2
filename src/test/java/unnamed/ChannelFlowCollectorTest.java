/*
 * Checks ChannelFlowCollector, which runs an upstream flow, passes each value through a transform
 * and emits the results into a sink. The first test collects inside runBlocking and then makes a
 * copy with a new context, capacity and overflow strategy. The second shows that when upstream
 * suspends, collectTo returns the suspend marker and the caller completes only once the parked
 * continuation is resumed.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import org.junit.Test;

public class ChannelFlowCollectorTest {
    @Test
    public void collectsUpstreamThroughTransformAndCopiesWithNewSettings() {
        List<Object> out = new ArrayList<>();
        // ArrayList.add returns true, so each emit returns Unit.
        FlowSink sink = (value, c) -> out.add(value) ? Unit.INSTANCE : null;
        SourceFlow numbers = (s, c) -> {
            for (int i = 1; i <= 3; i++) {
                s.emit(i, c);
            }
            // Upstream's own result "done" is not passed on; collectTo ends with Unit instead.
            return "done";
        };
        FlowTransform tenfold = (s, value, c) -> s.emit((Integer) value * 10, c);
        // The flow starts with no context, capacity 0 and the SUSPEND overflow strategy.
        ChannelFlowCollector flow = new ChannelFlowCollector(tenfold, numbers, null, 0, OverflowStrategy.SUSPEND);

        assertSame(Unit.INSTANCE, CoroutineBuildersKt.runBlocking$default((scope, c) -> flow.collectTo(sink, (ResumeHandle) c)));
        assertEquals(List.of(10, 20, 30), out);

        CoroutineContext.Key<FlowContext> key = new CoroutineContext.Key<>() {};
        FlowContext context = () -> key;
        // The copy takes the given context, capacity and strategy but shares the channel and
        // upstream with the original by reference.
        ChannelFlowCollector copy = (ChannelFlowCollector) flow.create(context, 8, OverflowStrategy.DROP_OLDEST);
        assertSame(context, copy.context);
        assertEquals(8, copy.capacity);
        assertEquals(OverflowStrategy.DROP_OLDEST, copy.overflow);
        assertSame(flow.channel, copy.channel);
        assertSame(flow.upstream, copy.upstream);
    }

    @Test
    public void suspendedUpstreamReturnsTheMarkerThenResumesTheCaller() {
        List<Object> out = new ArrayList<>();
        ContinuationLike[] parked = new ContinuationLike[1];
        SourceFlow later = (s, c) -> {
            s.emit(1, c);
            // The continuation is kept so the test can resume it after collectTo has already
            // returned the marker.
            parked[0] = c;
            return SuspendMarker.COROUTINE_SUSPENDED;
        };
        ChannelFlowCollector flow = new ChannelFlowCollector((s, v, c) -> s.emit(v, c), later, null, 0,
                OverflowStrategy.SUSPEND);
        // A job serves as the caller's continuation so its completion and final state can be
        // checked.
        StandaloneJob caller = new StandaloneJob(EmptyExecutionContext.INSTANCE, true);

        assertSame(SuspendMarker.COROUTINE_SUSPENDED, flow.collectTo((v, c) -> out.add(v), caller));
        assertEquals(List.of(1), out);
        assertFalse(caller.isCompleted());
        // Resuming the parked continuation finishes the collection and completes the caller with
        // Unit.
        parked[0].resumeWith(Unit.INSTANCE);
        assertTrue(caller.isCompleted());
        assertSame(Unit.INSTANCE, caller.currentState());
    }
}
