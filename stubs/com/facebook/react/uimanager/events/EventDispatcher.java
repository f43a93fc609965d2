/*
 * Stand-in for React Native's EventDispatcher: keeps the events dispatched (f).
 */
package com.facebook.react.uimanager.events;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {
    public final List<Object> events = new ArrayList<>();

    public void f(Object event) {
        events.add(event);
    }
}
