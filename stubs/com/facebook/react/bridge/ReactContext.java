/*
 * Stand-in for React Native's ReactContext: a context wrapper over the application, with the
 * activity in the foreground.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
    public Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }
}
