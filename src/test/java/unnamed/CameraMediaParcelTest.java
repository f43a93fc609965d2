/*
 * Checks an Android compatibility layer and a few helpers under Robolectric: recorder profiles,
 * camera dynamic range, back-navigation callbacks, package and bundle lookups, accessibility node
 * fields, camera input configurations, a stream map that hides one format on some devices, a
 * parcelable round trip and a bitmap blur filter. Platform objects whose constructors are not
 * public are built through reflection, and camera characteristics and build brand are set through
 * Robolectric shadows. Each test hands these objects to the app's code and checks the copied
 * fields or the result it returns.
 */
package unnamed;

import static org.junit.Assert.*;
import static android.graphics.Bitmap.Config.ARGB_8888;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.*;
import android.media.EncoderProfiles;
import android.media.EncoderProfiles.*;
import android.os.*;
import android.util.Size;
import android.view.accessibility.AccessibilityNodeInfo;

import com.facebook.react.bridge.ReactContext;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class CameraMediaParcelTest {
    /**
     * Calls the constructor of c whose parameters are all int, passing v in order; the reflection
     * helper also reaches constructors that are not public, which is how the encoder profile
     * classes are made.
     */
    private static <T> T make(Class<T> c, int... v) {
        ClassParameter<?>[] p = new ClassParameter<?>[v.length];
        for (int i = 0; i < v.length; i++) p[i] = ClassParameter.from(int.class, v[i]);
        return ReflectionHelpers.callConstructor(c, p);
    }

    @Test
    public void recorderProfilesCopyFieldsInOrder() {
        // The first audio profile is codec 3, 2 channels, 48000 Hz, 128000 bit/s, profile 1; of
        // the second only its codec 1 is checked.
        AudioProfile[] audio = {make(AudioProfile.class, 3, 2, 48000, 128000, 1), make(AudioProfile.class, 1, 1, 8000, 12200, 0)};
        // Arguments are codec 2, 1920x1080, 30 fps, 8000000 bit/s, profile 8, then 1 and 10; the
        // assertion below shows 1 is the chroma subsampling and 10 the bit depth, so the copy
        // reorders them.
        VideoProfile[] video = {make(VideoProfile.class, 2, 1920, 1080, 30, 8000000, 8, 1, 10, 2)};
        // The encoder profiles hold a default duration of 60 seconds and recommended file format
        // 2.
        var r = ApiCompat.createRecorderProfiles(ReflectionHelpers.callConstructor(EncoderProfiles.class,
                ClassParameter.from(int.class, 60), ClassParameter.from(int.class, 2),
                ClassParameter.from(VideoProfile[].class, video), ClassParameter.from(AudioProfile[].class, audio)));
        var a = r.audioProfiles.get(0);
        // No media type is passed in, so "audio/mp4a-latm" for codec 3 here and "video/avc" for
        // codec 2 below come from the codec alone.
        assertEquals("60/2/3/128000/48000/2/1/audio/mp4a-latm/1", r.defaultDurationSeconds + "/"
                + r.recommendedFileFormat + "/" + a.codec + "/" + a.bitrate + "/" + a.sampleRate + "/"
                + a.channels + "/" + a.profile + "/" + a.mediaType + "/" + r.audioProfiles.get(1).codec);
        var v = r.videoProfiles.get(0);
        assertEquals("2/video/avc/8000000/30/1920/1080/8/10/1/2", v.codec + "/" + v.mediaType + "/" + v.bitrate
                + "/" + v.frameRate + "/" + v.width + "/" + v.height + "/" + v.profile + "/" + v.bitDepth + "/"
                + v.chromaSubsampling + "/" + v.hdrFormat);
    }

    @Test
    public void dynamicRangeFromTenBitKey() {
        // A fresh characteristics object has no ten-bit key set, so the lookup on the next lines
        // returns null.
        var cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        var w = new CameraCharacteristicsWrapper(cc);
        assertNull(ApiCompat.getDynamicRangeProfile(w));
        // Once the recommended ten-bit profile is set to 2, the result is expected to report HLG
        // encoding at 10 bits.
        shadowOf(cc).set(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE, 2L);
        var p = ApiCompat.getDynamicRangeProfile(w);
        assertEquals(DynamicRangeProfile.ENCODING_HLG + "/10", p.encoding + "/" + p.bitDepth);
    }

    @Test
    public void backCallbacksOnActivity() {
        // Enabling back-invoked callbacks gives the activity's window a real dispatcher whose top
        // callback the asserts can read.
        ShadowApplication.setEnableOnBackInvokedCallback(true);
        var a = Robolectric.buildActivity(Activity.class).setup().get();
        var d = ApiCompat.getBackInvokedDispatcher(a);
        var w = a.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher();
        BackCallback cb = () -> { };
        // A supplier that yields no dispatcher and a null callback are both ignored without an
        // exception, so cb is still not on top.
        ApiCompat.registerBackCallback(() -> null, cb);
        ApiCompat.registerBackCallback(() -> d, null);
        assertNotSame(cb, w.getTopCallback());
        ApiCompat.registerBackCallback(() -> d, cb);
        assertSame(cb, w.getTopCallback());
        // Registering and unregistering through a supplier or directly on the dispatcher move cb
        // on and off the top the same way.
        ApiCompat.unregisterBackCallback(() -> d, cb);
        assertNotSame(cb, w.getTopCallback());
        ApiCompat.registerBackCallbackOn(d, cb);
        assertSame(cb, w.getTopCallback());
        ApiCompat.unregisterBackCallbackOn(d, cb);
        assertNotSame(cb, w.getTopCallback());
    }

    @Test
    public void passThroughs() throws Exception {
        var ctx = RuntimeEnvironment.getApplication();
        // The package info lookup is passed through, so its package name matches the context's.
        assertEquals(ctx.getPackageName(), ApiCompat.getPackageInfo(ctx.getPackageManager(), ctx).packageName);
        ParcelableResult r = new ParcelableResult(5, null);
        Bundle b = new Bundle();
        // An unparceled Bundle keeps the stored object itself, which is why the read below returns
        // the very same instance.
        b.putParcelable("k", r);
        assertSame(r, ApiCompat.getParcelable("k", b));
        var n = new AccessibilityNodeInfo();
        n.setUniqueId("u1");
        n.setTextSelectable(true);
        assertEquals("u1", ApiCompat.getUniqueId(n));
        assertTrue(ApiCompat.isTextSelectable(n));
    }

    @Test
    public void inputConfigurationByListSize() {
        // An empty list gives null and logs under tag "CXCP" a message ending in "is empty.".
        assertNull(InputConfigFactory.createInputConfiguration("0", Collections.emptyList()));
        assertTrue(ShadowLog.getLogsForTag("CXCP").get(0).msg.endsWith("is empty."));
        var e = new InputConfigData(640, 480, 35);
        // One entry becomes a plain configuration with its width, height and format.
        assertEquals(new InputConfiguration(640, 480, 35),
                InputConfigFactory.createInputConfiguration("0", Collections.singletonList(e)));
        // Two entries give a configuration from the first entry's size and format with the
        // multi-resolution flag set true; the second entry's values do not appear in it.
        var c = InputConfigFactory.createInputConfiguration("0",
                Arrays.asList(e, new InputConfigData(1280, 720, 34)));
        assertEquals(new InputConfiguration(640, 480, 35, true), c);
    }

    @Test
    public void jpegRHiddenOnPixelDevices() {
        var s = new Size(640, 480);
        var none = new StreamConfigurationDuration[0];
        // Formats 34 and 35 sit in the normal slots, while the format 33 configuration and its
        // duration in the later slot are what the queries below report under format 4101.
        var p = new PixelJpegRStreamMap(new StreamConfigurationMap(
                new StreamConfiguration[] {new StreamConfiguration(34, 640, 480, false),
                        new StreamConfiguration(35, 640, 480, false)},
                new StreamConfigurationDuration[] {new StreamConfigurationDuration(34, 640, 480, 33333333),
                        new StreamConfigurationDuration(35, 640, 480, 33333333)}, none,
                null, null, null, null, null, null, null, null, null,
                new StreamConfiguration[] {new StreamConfiguration(33, 640, 480, false)},
                new StreamConfigurationDuration[] {new StreamConfigurationDuration(33, 640, 480, 33333333)}, none,
                null, null, false));
        // Before the brand is set, format 4101 reports one 640x480 size and a minimum frame
        // duration of 33333333 ns, about 30 frames a second.
        assertArrayEquals(new Size[] {s}, p.getOutputSizes(4101));
        assertEquals(33333333, p.getOutputFrameDuration(4101, s));
        // With brand "google" format 4101 is hidden: it is missing from the format list, its sizes
        // are null and its duration is 0, while format 35 is unaffected.
        ShadowBuild.setBrand("google");
        assertEquals("[34, 35]", Arrays.toString(p.getOutputFormats()));
        assertNull(p.getOutputSizes(4101));
        assertEquals(0, p.getOutputFrameDuration(4101, s));
        assertArrayEquals(new Size[] {s}, p.getOutputSizes(35));
    }

    @Test
    public void parcelableResultRoundTrips() {
        var pc = Parcel.obtain();
        new ParcelableResult(7, new ParcelPayload(new byte[] {1, 2, 3})).writeToParcel(pc, 0);
        // The read has to start from the beginning, so the position is rewound after writing; the
        // last assert checks that reading used up exactly the bytes written.
        pc.setDataPosition(0);
        var r = ParcelableResult.CREATOR.createFromParcel(pc);
        assertEquals(7, r.type);
        assertArrayEquals(new byte[] {1, 2, 3}, r.payload.data);
        assertEquals(pc.dataSize(), pc.dataPosition());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void blurReturnsInputOrABlurredCopy() {
        var f = new RenderScriptBlurFilter(new ReactContext(RuntimeEnvironment.getApplication()));
        var in = Bitmap.createBitmap(10, 4, ARGB_8888);
        in.setPixel(3, 2, 0xFF336699);
        var map = new HashMap<>(Map.of("src", in));
        f.sourceKey = "src";
        var prev = Bitmap.createBitmap(8, 6, ARGB_8888);
        // With the default radius the filter returns the input bitmap from the map under
        // sourceKey, not the second argument.
        assertSame(in, f.process(map, prev));
        f.radiusY = 15;
        // A nonzero radiusY makes the filter return a new bitmap, and here that copy is expected
        // to match the input pixel for pixel.
        var out = f.process(map, prev);
        assertNotSame(in, out);
        assertTrue(out.sameAs(in));
    }
}
