/*
 * Exercises VariantHolder, whose constructor overload picks its role. The roles include listener
 * registration, an ImageReader wrapper, stream observers, selection gestures, a cipher helper
 * behind a biometric prompt, dynamic range resolution, an operation queue, a connectivity monitor
 * and a back event collector. Each test builds holders for one role and records their effects in
 * the shared log, mostly through Recorder.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.DynamicRangeProfile.*;
import static unnamed.ReportLevelKind.*;
import static unnamed.SelectionAdjustments.NONE;

import android.app.Application;
import android.hardware.biometrics.*;
import android.hardware.camera2.CameraCharacteristics;
import android.media.ImageReader;
import java.util.*;
import javax.crypto.Cipher;
import kotlin.Result;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VariantHolderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> log = new ArrayList<>();

    /**
     * Acts both as a stream observer and as a coroutine continuation, logging subscriptions,
     * values, errors and resumed results. A failed Result is logged by its exception message, and
     * onFailure is ignored.
     */
    class Recorder implements StreamObserver, Continuation<Object> {
        public void onSubscribe(Cancelable h) { log.add(h); }
        public void onValue(Object v) { log.add(v); }
        public void onError(Throwable e) { log.add(e); }
        public void onFailure(Throwable e) { }
        public CoroutineContext getContext() { return EmptyExecutionContext.INSTANCE; }
        public void resumeWith(Object r) { log.add(r instanceof Result.Failure ? ((Result.Failure) r).exception.getMessage() : r); }
    }

    @Test
    public void listenerRegistration() {
        var client = new ServiceClient();
        var key = new ListenerKey();
        var slot = new ListenerSlot(key, log::add);
        var h = new VariantHolder(new ApiClient(client), new ListenerSlot(null, null), true, 0);
        h.replaceSlot(slot);
        CallbackResult r = new CallbackResult() { };
        h.onResult(r);
        TaskResult task = new TaskResult(), none = new TaskResult();
        h.accept(client, task);
        h.onResult(r);
        h.release();
        h.accept(client, none);
        // The log holds r once over the two onResult calls. task completes true while the listener
        // is registered and none completes false after release, yet the key is still in
        // client.listeners.
        assertEquals(List.of(List.of(r), true, false, Map.of(key, true)), List.of(log, task.getNow(null), none.getNow(null), client.listeners));
        // Only once the current slot carries the key again does release remove the listener.
        h.currentSlot().key = key;
        h.release();
        assertTrue(client.listeners.isEmpty());
    }

    @Test
    public void imageReaderWrapper() {
        var reader = new VariantHolder(ImageReader.newInstance(64, 48, 1, 2));
        reader.setOnImageAvailableListener(log::add, Runnable::run);
        var surface = reader.getSurface();
        surface.unlockCanvasAndPost(surface.lockCanvas(null));
        ShadowLooper.idleMainLooper();
        // Posting one frame runs the listener, through the direct executor, with the wrapper
        // itself rather than the inner reader.
        assertEquals(List.of(reader), log);
        assertEquals(64, reader.acquireNextImage().getImage().getWidth());
    }

    @Test
    public void streamEvents() {
        var sink = new ValueHolder();
        Cancelable up = () -> log.add("gone");
        var error = new RuntimeException();
        var ok = new VariantHolder(new Recorder(), 13, sink);
        ok.onSubscribe(up);
        ok.onValue("v");
        var bad = new VariantHolder(new Recorder(), 13, (SubscriptionConsumer) c -> { throw error; });
        bad.onSubscribe(up);
        bad.onValue("dropped");
        ErrorHooks.handler = log::add;
        bad.onError(error);
        ErrorHooks.handler = null;
        // The good holder stores the upstream in its sink and forwards both events. The throwing
        // consumer makes the bad holder cancel the upstream ("gone"), hand Recorder
        // EmptyCancelable.INSTANCE and report the error. Its later value is dropped, and its later
        // onError adds the error once more while ErrorHooks.handler points at the log.
        assertSame(up, sink.value);
        assertEquals(List.of(up, "v", "gone", EmptyCancelable.INSTANCE, error, error), log);
        var video = new VideoStreamController();
        video.activeRequest = new StreamRequest();
        new VariantHolder(video, new StreamRequest(), true).onValue(null);
        var active = new VariantHolder(video, video.activeRequest, false);
        active.onValue(null);
        int published = video.stateObservable().state.getValue();
        video.streamState = 3;
        new VariantHolder(video, video.activeRequest, true).onValue(null);
        active.onFailure(new java.util.concurrent.CancellationException());
        active.onFailure(error);
        // The state read after the active holder's value is 2, and streamState keeps the 3 set by
        // the test. The two failures together add one VideoCapture log line.
        assertEquals(List.of(2, 3, 1), List.of(published, video.streamState, ShadowLog.getLogsForTag("VideoCapture").size()));
    }

    @Test
    public void selectionGestures() {
        var text = new EditableTextValue.Text("hello world");
        var m = new SelectionManager(new EditableTextValue(text, 0));
        m.state = () -> position -> (int) position;
        m.focusTarget = new FocusTarget();
        var g = new VariantHolder(m);
        // Positions map to offsets by an int cast. A start at 3 focuses the field and drags the
        // cursor handle, and ending the drag collapses the selection at 3.
        assertTrue(g.onStart(3, NONE, 2) && m.focusTarget.focused && m.draggingHandle == HandleKind.Cursor);
        m.current = new EditableTextValue(text, 0);
        g.onDragDone();
        assertEquals(TextSpan.pack(3, 3), m.value().selection());
        // Dragging and extending switch to the selection handle and end with the span from 3 to
        // 10.
        assertTrue(g.onDrag(7, NONE) && g.onExtend(9) && g.onExtendDrag(10) && m.draggingHandle == HandleKind.Selection);
        g.onDragDone();
        assertEquals(TextSpan.pack(3, 10), m.value().selection());
        m.editable = false;
        // A read-only field refuses both gestures.
        assertFalse(g.onStart(1, NONE, 1) || g.onExtendDrag(1));
    }

    @Test
    public void biometricCipher() throws Exception {
        var rc = new com.facebook.react.bridge.ReactApplicationContext(app);
        var ac = UsbPrinterModuleTest.usbModule(rc).getAppContext();
        var h = new VariantHolder(rc, ac.b);
        var done = new Recorder();
        Cipher cipher = Cipher.getInstance("AES"), unlocked = Cipher.getInstance("AES");
        // Without the flag in the options, the same cipher comes back at once, before any activity
        // exists.
        assertSame(cipher, h.getAuthenticatedCipher(cipher, new AuthenticationOptions("t", "c", false), done));
        var auth = new AuthenticationOptions("t", "c", true);
        rc.currentActivity = Robolectric.buildActivity(PromptHostActivity.class).setup().get();
        // With the flag and an activity, the first call opens a prompt. A second call while it is
        // open throws "Authentication is already in progress".
        h.getAuthenticatedCipher(cipher, auth, done);
        log.add(assertThrows(AuthenticationException.class, () -> h.getAuthenticatedCipher(cipher, auth, done)).getMessage());
        // Succeeding the open session through its callback with a CryptoObject for unlocked
        // resumes done with that cipher.
        ReflectionHelpers.<BiometricPrompt.AuthenticationCallback>getField(
                ReflectionHelpers.getStaticField(ShadowBiometricPrompt.class, "currentAuthenticateSession"), "callback")
                .onAuthenticationSucceeded(new BiometricPrompt.AuthenticationResult(new BiometricPrompt.CryptoObject(unlocked), 2));
        h.getAuthenticatedCipher(cipher, auth, done);
        // Completing the next session through the shadow's success call ends in the "Couldn't get
        // cipher from authentication result" failure.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
        ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(false);
        // With authentication unavailable, each status throws, and the first five characters of
        // each message are logged. The last two statuses share one message.
        for (int status : new int[] {11, 15, 1, 0}) {
            biometrics.setAuthenticatorType(status);
            log.add(assertThrows(AuthenticationException.class, h::ensureBiometricsAvailable).getMessage().substring(0, 5));
        }
        assertEquals(List.of("Authentication is already in progress", unlocked, "Couldn't get cipher from authentication result",
                "No bi", "An up", "No ha", "No ha"), log);
    }

    private UseCaseSettings useCase(int encoding, int depth) {
        var uc = new UseCaseSettings();
        uc.options.putAll(Map.of(ConfigOptions.TARGET_NAME, "", ConfigOptions.DYNAMIC_RANGE, new DynamicRangeProfile(encoding, depth)));
        return uc;
    }

    @Test
    public void dynamicRangeResolution() {
        var camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES,
                new android.hardware.camera2.params.DynamicRangeProfiles(new long[] {2, 0, 0}));
        var res = new VariantHolder(new CameraCharacteristicsWrapper(camera));
        UseCaseSettings any = useCase(0, 0), hdr = useCase(2, 10), hlg = useCase(3, 10);
        var none = new ArrayList<>();
        var got = res.resolveDynamicRanges(none, List.of(any, hdr, hlg), List.of(0, 1, 2));
        // The resolved map lists hlg, hdr, any, the reverse of the given order. The unspecified
        // request is resolved to REQUIRED_10_BIT next to the 10-bit requests.
        assertEquals(List.of(hlg, hdr, any), new ArrayList<>(got.keySet()));
        assertEquals(REQUIRED_10_BIT, got.get(any));
        // Alone, the unspecified request resolves to STANDARD, and an encoding of 4 is rejected.
        assertEquals(STANDARD, res.resolveDynamicRanges(none, List.of(any), List.of(0)).get(any));
        assertThrows(IllegalArgumentException.class, () -> res.resolveDynamicRanges(none, List.of(useCase(4, 10)), List.of(0)));
    }

    @Test
    public void operationQueue() {
        var target = new OperationTarget() { };
        var q = new VariantHolder(19);
        q.drain(target);
        q.enqueue(t -> {
            log.add("a");
            q.enqueue(u -> log.add("c"));
            q.drain(t);
            log.add("a done");
        });
        q.enqueue(t -> log.add("b"));
        q.drain(target);
        // A drain started inside a running operation returns without running anything, so "a done"
        // comes before b. c, queued during a, runs last in FIFO order.
        assertEquals(List.of("a", "a done", "b", "c"), log);
    }

    @Test
    public void connectivityMonitor() {
        var mon = VariantHolder.getInstance(app);
        assertSame(mon, VariantHolder.getInstance(app));
        var manager = shadowOf(app.getSystemService(android.net.ConnectivityManager.class));
        mon.registerNetworkCallback();
        assertTrue(manager.getNetworkCallbacks().isEmpty());
        ((Set<Object>) mon.secondary).add((java.util.function.Consumer<Boolean>) log::add);
        // The first registration, made with no listeners, adds nothing. Once a Consumer is in
        // secondary, the NetworkMonitor's callback is registered, and onLost tells that listener
        // false.
        mon.registerNetworkCallback();
        var network = (NetworkMonitor) mon.primary;
        assertEquals(Set.of(network.networkCallback), manager.getNetworkCallbacks());
        network.networkCallback.onLost(null);
        assertEquals(List.of(false), log);
    }

    /**
     * Polls every two milliseconds until the job in secondary completes, then returns its state.
     */
    private static Object await(VariantHolder v) throws InterruptedException {
        while (!((EmptyJob) v.secondary).isCompleted()) {
            Thread.sleep(2);
        }
        return ((EmptyJob) v.secondary).currentState();
    }

    @Test
    public void backEvents() throws Exception {
        LaunchScope scope = () -> EmptyExecutionContext.INSTANCE;
        Function2<Object, Object, Object> receive = (channel, k) -> ((EventChannel) channel).receive((Continuation<Object>) k);
        var back = new VariantHolder(scope, true, receive, new BackHandlerState());
        // trySend succeeds, and the sent value becomes the job's final state.
        assertTrue(((EventChannel) back.primary).trySend("progress"));
        var gone = new VariantHolder(scope, true, receive, new BackHandlerState());
        gone.cancel();
        assertEquals("progress", await(back));
        // A cancelled collector completes as CompletedFailure, and its channel refuses later
        // sends.
        assertTrue(await(gone) instanceof CompletedFailure && !((EventChannel) gone.primary).trySend("late"));
    }

    private static TypeShape p(DeclarationContext owner, int index) {
        return new TypeShape(new TypeParameterShape(owner, index));
    }

    @Test
    public void remainingRoles() {
        var t12 = new VariantHolder(12);
        TrackedRequest req = () -> log.add("cleared");
        ((Set<Object>) t12.primary).add(req);
        // toString reports the request count and paused flag. clearAndRemove clears a request once
        // and returns false the second time.
        assertTrue(t12.toString().endsWith("{numRequests=1, isPaused=false}"));
        assertTrue(t12.clearAndRemove(req) && !t12.clearAndRemove(req) && log.size() == 1);
        DeclarationContext first = new DeclarationContext(null), second = new DeclarationContext(null);
        var types = new VariantHolder(false, first, second, 3);
        // For a holder built with both owners, type parameters of different owners compare equal
        // when their indexes match.
        assertTrue(types.areEqual(p(first, 0), p(second, 0)) && !types.areEqual(p(first, 0), p(second, 1)));
        assertTrue(new VariantHolder(false, null, new PointerEvent(List.of(new PointerChange(2, true))), 4).isPointerPressed(2));
        var layout = new VariantHolder(true, new TextSpan(0), new SelectionInfo(5, 2), 14);
        assertEquals("SingleSelectionLayout(isStartHandle=true, crossed=CROSSED, info=\n\tSelectionInfo[startOffset=5, endOffset=2])", layout.toString());
        // A layout with the same start-handle flag and info needs no recompute, even with a null
        // span.
        assertFalse(layout.shouldRecompute(new VariantHolder(true, null, new SelectionInfo(5, 2), 14)));
        var jsr = new VariantHolder(new Jsr305Settings(WARN, WARN), name -> IGNORE);
        assertTrue(jsr.flag && jsr.toString().startsWith("JavaTypeEnhancementState(jsr305=Jsr305Settings["));
        // Bytes print as two lowercase hex digits each, so 10 and -1 give 0aff.
        assertEquals("[uuid='00000000-0000-0001-0000-000000000002', hexValue=0aff]", new VariantHolder(new UUID(1, 2), new byte[] {10, -1}, true, 10).toString());
    }
}
