/*
 * Requests focus for its target unless disabled.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class FocusRequestHandler {
    public final MutableStateFlow<Boolean> disabledState = StateFlowKt.MutableStateFlow(false);
    public FocusTarget focusTarget;
}
