/*
 * Holds the flow of a Compose view's UI states.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class ComposeStateHolder {
    public final MutableStateFlow<UiState> stateFlow;

    public ComposeStateHolder(UiState initial) {
        stateFlow = StateFlowKt.MutableStateFlow(initial);
    }
}
