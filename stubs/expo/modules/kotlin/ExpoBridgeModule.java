/*
 * Stand-in for Expo's ExpoBridgeModule; its helper a hands back the module.
 */
package expo.modules.kotlin;

public class ExpoBridgeModule {
    public static ExpoBridgeModule a(ExpoBridgeModule module) {
        return module;
    }
}
