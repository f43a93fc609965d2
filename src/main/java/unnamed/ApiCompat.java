/*
 * Static wrappers that call newer Android platform APIs directly. These cover accessibility
 * listeners and node queries, encoder profiles, package info, typed Bundle reads, camera
 * dynamic-range profiles and predictive-back callbacks. Most methods pass their arguments straight
 * through. The exceptions are createRecorderProfiles, which copies platform profile objects into
 * the app's own value types, and getDynamicRangeProfile, which maps a raw camera value to a
 * DynamicRangeProfile. The back-callback helpers come in two forms: typed ones that resolve the
 * dispatcher from an owner, and untyped ones that take Object arguments and cast them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.media.EncoderProfiles;
import android.os.Bundle;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;
import java.util.List;

public abstract class ApiCompat {
    public static final void addAccessibilityServicesListener(AccessibilityManager accessibilityManager, AccessibilityManager.AccessibilityServicesStateChangeListener listener) {
        accessibilityManager.addAccessibilityServicesStateChangeListener(listener);
    }

    /**
     * Copies each audio and video profile field by field into AudioProfileInfo and
     * VideoProfileInfo, preserving list order, and wraps the two lists with the default duration
     * and recommended file format.
     */
    public static RecorderProfiles createRecorderProfiles(EncoderProfiles profiles) {
        int defaultDuration = profiles.getDefaultDurationSeconds();
        int fileFormat = profiles.getRecommendedFileFormat();
        List<EncoderProfiles.AudioProfile> audioProfiles = profiles.getAudioProfiles();
        List audioList = new ArrayList<>();

        for (EncoderProfiles.AudioProfile audioProfile : audioProfiles) {
            int codec = audioProfile.getCodec();
            String mediaType = audioProfile.getMediaType();
            int bitrate = audioProfile.getBitrate();
            int sampleRate = audioProfile.getSampleRate();
            int channels = audioProfile.getChannels();
            int profileId = audioProfile.getProfile();
            // AudioProfileInfo takes mediaType as its last argument, while VideoProfileInfo takes
            // it second; keep each order when adding fields.
            audioList.add(new AudioProfileInfo(codec, bitrate, sampleRate, channels, profileId, mediaType));
        }

        List<EncoderProfiles.VideoProfile> videoProfiles = profiles.getVideoProfiles();
        List videoList = new ArrayList<>();

        for (EncoderProfiles.VideoProfile videoProfile : videoProfiles) {
            int codec = videoProfile.getCodec();
            String mediaType = videoProfile.getMediaType();
            int bitrate = videoProfile.getBitrate();
            int frameRate = videoProfile.getFrameRate();
            int width = videoProfile.getWidth();
            int height = videoProfile.getHeight();
            int profileId = videoProfile.getProfile();
            int bitDepth = videoProfile.getBitDepth();
            int chromaSubsampling = videoProfile.getChromaSubsampling();
            int hdrFormat = videoProfile.getHdrFormat();
            videoList.add(new VideoProfileInfo(codec, mediaType, bitrate, frameRate, width, height, profileId, bitDepth, chromaSubsampling, hdrFormat));
        }

        return RecorderProfiles.create(defaultDuration, fileFormat, audioList, videoList);
    }

    public static OnBackInvokedDispatcher getBackInvokedDispatcher(Activity activity) {
        // The getClass calls act as null checks, throwing NullPointerException on a null activity
        // or dispatcher before the value is used or returned.
        activity.getClass();
        OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();
        dispatcher.getClass();
        return dispatcher;
    }

    public static PackageInfo getPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        // Uses the PackageInfoFlags overload with no flags set; an unknown package name throws
        // NameNotFoundException to the caller.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static Object getParcelable(String key, Bundle bundle) {
        return bundle.getParcelable(key, ParcelableResult.class);
    }

    public static DynamicRangeProfile getDynamicRangeProfile(CharacteristicsSource source) {
        source.getClass();
        CameraCharacteristics.Key<Long> key = CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE;
        key.getClass();
        // The source must actually be a CameraCharacteristicsWrapper, or this cast throws
        // ClassCastException.
        Long value = (Long) ((CameraCharacteristicsWrapper) source).get(key);
        // A key absent from the characteristics yields null; otherwise the Long is looked up in
        // DynamicRangeProfiles.BY_VALUE.
        return value != null ? (DynamicRangeProfile) DynamicRangeProfiles.BY_VALUE.get(value) : null;
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    public static final void registerBackCallback(BackDispatcherOwner owner, BackCallback callback) {
        // A null callback, or an owner with no dispatcher, makes this a silent no-op.
        if (callback != null) {
            OnBackInvokedDispatcher dispatcher = owner.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                // The first argument is the callback priority. This path registers at 1000000,
                // above the 0 used by registerBackCallbackOn.
                dispatcher.registerOnBackInvokedCallback(1000000, callback);
                return;
            }
        }

    }

    public static final void removeAccessibilityServicesListener(AccessibilityManager accessibilityManager, AccessibilityManager.AccessibilityServicesStateChangeListener listener) {
        accessibilityManager.removeAccessibilityServicesStateChangeListener(listener);
    }

    public static final void unregisterBackCallback(BackDispatcherOwner owner, BackCallback callback) {
        // Mirrors registerBackCallback: a null callback or a missing dispatcher does nothing.
        if (callback != null) {
            OnBackInvokedDispatcher dispatcher = owner.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback(callback);
            }
        }

    }

    public static void registerBackCallbackOn(Object dispatcherObject, Object callbackObject) {
        // Null arguments throw NullPointerException here; arguments of the wrong type throw
        // ClassCastException at the casts below.
        dispatcherObject.getClass();
        callbackObject.getClass();
        OnBackInvokedDispatcher dispatcher = (OnBackInvokedDispatcher) dispatcherObject;
        OnBackInvokedCallback callback = (OnBackInvokedCallback) callbackObject;
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static void unregisterBackCallbackOn(Object dispatcherObject, Object callbackObject) {
        dispatcherObject.getClass();
        callbackObject.getClass();
        ((OnBackInvokedDispatcher) dispatcherObject).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callbackObject);
    }
}
