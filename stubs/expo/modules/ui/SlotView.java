/*
 * Stand-in for Expo UI's SlotView: holds its slot event handler.
 */
package expo.modules.ui;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.SlotEventHandler;

public class SlotView extends FrameLayout {
    public SlotEventHandler onSlotEvent;

    public SlotView(Context context) {
        super(context);
    }

    public SlotEventHandler getOnSlotEvent$expo_ui_release() {
        return onSlotEvent;
    }
}
