/*
 * Stand-in for Expo's ExpoComposeView; its helpers j and b hand back the view or state.
 */
package expo.modules.kotlin.views;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.ComposeState;

public class ExpoComposeView extends FrameLayout {
    public ExpoComposeView(Context context) {
        super(context);
    }

    public static ExpoComposeView j(ExpoComposeView view) {
        return view;
    }

    public static ComposeState b(ComposeState state) {
        return state;
    }
}
