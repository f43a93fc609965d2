/*
 * Stand-in for React Native's HermesInstance: the Hermes engine is not rebuilt; it holds its hybrid data.
 */
package com.facebook.react.runtime.hermes;

public class HermesInstance {
    public final Object hybridData;

    public HermesInstance(Object hybridData) {
        this.hybridData = hybridData;
    }

    public static Object initHybrid(boolean allocInOldGenBeforeTTI) {
        return allocInOldGenBeforeTTI;
    }
}
