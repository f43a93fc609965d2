/*
 * Stand-in for React Native's ComponentFactory: whether the default components are registered.
 */
package com.facebook.react.fabric;

public class ComponentFactory {
    public boolean defaultsRegistered;
}
