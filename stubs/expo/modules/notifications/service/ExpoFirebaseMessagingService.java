/*
 * Stand-in for Expo's ExpoFirebaseMessagingService; its helper b hands back the service.
 */
package expo.modules.notifications.service;

public class ExpoFirebaseMessagingService {
    public static ExpoFirebaseMessagingService b(ExpoFirebaseMessagingService service) {
        return service;
    }
}
