/*
 * Publishes a stream state to whoever collects it.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StreamStateObservable {
    public final MutableStateFlow<Integer> state = StateFlowKt.MutableStateFlow(0);

    public void update(int value) {
        state.setValue(value);
    }
}
