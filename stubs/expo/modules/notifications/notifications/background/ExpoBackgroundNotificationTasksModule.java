/*
 * Stand-in for Expo's ExpoBackgroundNotificationTasksModule; its helper a hands back the module.
 */
package expo.modules.notifications.notifications.background;

public class ExpoBackgroundNotificationTasksModule {
    public static ExpoBackgroundNotificationTasksModule a(ExpoBackgroundNotificationTasksModule module) {
        return module;
    }
}
