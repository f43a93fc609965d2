/*
 * Stand-in for React Native's ReactHostImpl: holds what it is built from and its lifecycle listeners (r).
 */
package com.facebook.react.runtime;

import android.content.Context;

import com.facebook.react.fabric.ComponentFactory;

import java.util.ArrayList;
import java.util.List;

import unnamed.HostDelegate;

public class ReactHostImpl {
    public final Context context;
    public final HostDelegate delegate;
    public final ComponentFactory componentFactory;
    public final List<Object> r = new ArrayList<>();

    public ReactHostImpl(Context context, HostDelegate delegate, ComponentFactory componentFactory) {
        this.context = context;
        this.delegate = delegate;
        this.componentFactory = componentFactory;
    }
}
