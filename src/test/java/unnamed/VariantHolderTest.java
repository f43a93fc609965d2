package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.PixelFormat;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.camera2.CameraCharacteristics;
import android.media.ImageReader;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Surface;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.*;
import java.util.concurrent.CancellationException;
import java.util.function.Consumer;

import javax.crypto.Cipher;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VariantHolderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();

    private final class Recorder implements StreamObserver, Continuation<Object> {
        public void onSubscribe(Cancelable h) { events.add(h); }
        public void onValue(Object v) { events.add(v); }
        public void onError(Throwable e) { events.add(e); }
        public void onFailure(Throwable e) { }
        public CoroutineContext getContext() { return EmptyExecutionContext.INSTANCE; }
        public void resumeWith(Object r) { events.add(r instanceof Result.Failure ? ((Result.Failure) r).exception.getMessage() : r); }
    }

    @Test
    public void listenerRegistration() {
        ServiceClient client = new ServiceClient();
        ListenerKey key = new ListenerKey();
        ListenerSlot slot = new ListenerSlot(key, events::add);
        VariantHolder holder = new VariantHolder(new ListenerManager(client), slot);
        CallbackResult result = new CallbackResult() { };
        holder.onResult(result);
        TaskResult task = new TaskResult();
        holder.accept(client, task);
        holder.onResult(result);
        holder.release();
        assertEquals(List.of(result), events);
        assertEquals(Map.of(key, true), client.listeners);
        assertTrue((Boolean) task.getNow(null) && slot.key == null);
        TaskResult none = new TaskResult();
        holder.accept(client, none);
        assertEquals(false, none.getNow(null));

        VariantHolder api = new VariantHolder(new ApiClient(client), new ListenerSlot(null, null), false, 0);
        ListenerSlot registered = new ListenerSlot(key, events::add);
        api.replaceSlot(registered);
        assertSame(registered, api.currentSlot());
        api.release();
        assertTrue(client.listeners.isEmpty());
    }

    @Test
    public void imageReaderWrapper() {
        VariantHolder reader = new VariantHolder(ImageReader.newInstance(64, 48, PixelFormat.RGBA_8888, 2));
        assertEquals(List.of(64, 48, PixelFormat.RGBA_8888, 2),
                List.of(reader.getWidth(), reader.getHeight(), reader.getImageFormat(), reader.getMaxImages()));
        reader.setOnImageAvailableListener(events::add, Runnable::run);
        Surface surface = reader.getSurface();
        surface.unlockCanvasAndPost(surface.lockCanvas(null));
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(reader), events);
        ImageFrame frame = reader.acquireNextImage();
        assertEquals(64, frame.getImage().getWidth());
        frame.close();
        reader.clearOnImageAvailableListener();
        reader.close();
    }

    @Test
    public void streamEvents() {
        ValueHolder consumer = new ValueHolder();
        VariantHolder forward = new VariantHolder(new Recorder(), 13, consumer);
        Cancelable upstream = () -> events.add("cancelled");
        RuntimeException error = new RuntimeException();
        forward.onSubscribe(upstream);
        forward.onValue("v");
        forward.onError(error);
        assertSame(upstream, consumer.value);
        assertEquals(List.of(upstream, "v", error), events);

        events.clear();
        List<Throwable> hooked = new ArrayList<>();
        ErrorHooks.handler = hooked::add;
        VariantHolder failing = new VariantHolder(new Recorder(), 13, (SubscriptionConsumer) h -> { throw error; });
        failing.onSubscribe(upstream);
        failing.onValue("dropped");
        failing.onError(error);
        ErrorHooks.handler = null;
        assertEquals(List.of("cancelled", EmptyCancelable.INSTANCE, error), events);
        assertEquals(List.of(error), hooked);

        VideoStreamController video = new VideoStreamController();
        video.activeRequest = new StreamRequest();
        video.streamState = 2;
        new VariantHolder(video, new StreamRequest(), true).onValue(null);
        assertEquals(2, video.streamState);
        VariantHolder active = new VariantHolder(video, video.activeRequest, true);
        active.onValue(null);
        assertEquals(1, (int) video.stateObservable().state.getValue());
        video.streamState = 3;
        new VariantHolder(video, video.activeRequest, false).onValue(null);
        assertEquals(3, video.streamState);
        active.onFailure(new CancellationException());
        active.onFailure(error);
        assertEquals(1, ShadowLog.getLogsForTag("VideoCapture").size());
    }

    @Test
    public void selectionGestures() {
        EditableTextValue.Text text = new EditableTextValue.Text("hello world");
        SelectionManager manager = new SelectionManager(new EditableTextValue(text, 0));
        manager.state = () -> position -> (int) position;
        manager.focusTarget = new FocusTarget();
        VariantHolder gestures = new VariantHolder(manager);
        assertTrue(gestures.onStart(3, SelectionAdjustments.NONE, 2));
        assertTrue(manager.focusTarget.focused && manager.inSelectionMode);
        assertEquals(HandleKind.Cursor, manager.draggingHandle);
        manager.current = new EditableTextValue(text, 0);
        gestures.onDragDone();
        assertEquals(TextSpan.pack(3, 3), manager.value().selection());
        assertTrue(gestures.onDrag(7, SelectionAdjustments.NONE));
        assertEquals(HandleKind.Selection, manager.draggingHandle);
        assertTrue(gestures.onExtend(9) && gestures.onExtendDrag(10));
        gestures.onDragDone();
        assertEquals(TextSpan.pack(3, 10), manager.value().selection());

        manager.editable = false;
        assertFalse(gestures.onStart(1, SelectionAdjustments.NONE, 1) || gestures.onExtendDrag(1));
        manager.editable = true;
        manager.current = new EditableTextValue(new EditableTextValue.Text(""), 0);
        assertTrue(!gestures.onDrag(1, SelectionAdjustments.NONE) && gestures.onExtendDrag(1));
        manager.state = () -> null;
        assertFalse(gestures.onExtendDrag(1));
    }

    private VariantHolder signedIn(ReactApplicationContext context) {
        AppContext appContext = new AppContext(context);
        appContext.moduleRegistry.services.put(ReactContextModule.class, new ReactContextModule(context));
        return new VariantHolder(context, appContext.b);
    }

    @Test
    public void biometricCipher() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(app);
        VariantHolder holder = signedIn(context);
        Recorder done = new Recorder();
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        Cipher unlocked = Cipher.getInstance("AES/ECB/NoPadding");
        assertSame(cipher, holder.getAuthenticatedCipher(cipher, new AuthenticationOptions("t", "c", false), done));
        AuthenticationOptions options = new AuthenticationOptions("Unlock", "Cancel", true);
        assertThrows("Cannot display biometric prompt when the app is not in the foreground", AuthenticationException.class,
                () -> holder.getAuthenticatedCipher(cipher, options, done));
        context.currentActivity = Robolectric.buildActivity(PromptHostActivity.class).setup().get();
        assertSame(SuspendMarker.COROUTINE_SUSPENDED, holder.getAuthenticatedCipher(cipher, options, done));
        assertThrows("Authentication is already in progress", AuthenticationException.class,
                () -> holder.getAuthenticatedCipher(cipher, options, done));
        Object session = ReflectionHelpers.getStaticField(ShadowBiometricPrompt.class, "currentAuthenticateSession");
        BiometricPrompt.AuthenticationCallback callback = ReflectionHelpers.getField(session, "callback");
        callback.onAuthenticationSucceeded(new BiometricPrompt.AuthenticationResult(new BiometricPrompt.CryptoObject(unlocked), 2));
        holder.getAuthenticatedCipher(cipher, options, done);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(unlocked, "Couldn't get cipher from authentication result"), events);
    }

    @Test
    public void biometricStatuses() {
        VariantHolder holder = signedIn(new ReactApplicationContext(app));
        ShadowBiometricManager biometrics = org.robolectric.shadow.api.Shadow.extract(app.getSystemService(BiometricManager.class));
        holder.ensureBiometricsAvailable();
        biometrics.setCanAuthenticate(false);
        for (int status : new int[] {11, 15, 1, 0}) {
            biometrics.setAuthenticatorType(status);
            events.add(assertThrows(AuthenticationException.class, holder::ensureBiometricsAvailable).getMessage().substring(0, 14));
        }
        assertEquals(List.of("No biometrics ", "An update is r", "No hardware av", "No hardware av"), events);
    }

    private UseCaseSettings useCase(String name, DynamicRangeProfile range) {
        UseCaseSettings settings = new UseCaseSettings();
        settings.options.put(ConfigOptions.TARGET_NAME, name);
        settings.options.put(ConfigOptions.DYNAMIC_RANGE, range);
        return settings;
    }

    @Test
    public void dynamicRangeResolution() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[] {18});
        shadowOf(characteristics).set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES,
                new android.hardware.camera2.params.DynamicRangeProfiles(new long[] {2, 0, 0}));
        VariantHolder resolver = new VariantHolder(new CameraCharacteristicsWrapper(characteristics));
        assertTrue(resolver.flag);
        UseCaseSettings any = useCase("any", DynamicRangeProfile.UNSPECIFIED);
        UseCaseSettings hdr = useCase("hdr", new DynamicRangeProfile(2, 10));
        UseCaseSettings hlg = useCase("hlg", DynamicRangeProfile.REQUIRED_10_BIT);
        Map<UseCaseSettings, DynamicRangeProfile> resolved =
                resolver.resolveDynamicRanges(new ArrayList<>(), List.of(any, hdr, hlg), List.of(0, 1, 2));
        assertEquals(List.of(hlg, hdr, any), new ArrayList<>(resolved.keySet()));
        assertEquals(Set.of(DynamicRangeProfile.REQUIRED_10_BIT), new HashSet<>(resolved.values()));
        assertEquals(DynamicRangeProfile.STANDARD, resolver.resolveDynamicRanges(new ArrayList<>(List.of(
                new AttachedSurface(DynamicRangeProfile.STANDARD))), List.of(any), List.of(0)).get(any));
        assertThrows(IllegalArgumentException.class, () -> resolver.resolveDynamicRanges(
                new ArrayList<>(), List.of(useCase("hdr10", new DynamicRangeProfile(4, 10))), List.of(0)));
    }

    @Test
    public void operationQueue() {
        VariantHolder queue = new VariantHolder(19);
        OperationTarget target = new OperationTarget() { };
        queue.drain(target);
        queue.enqueue(t -> {
            events.add("a");
            queue.enqueue(u -> events.add("c"));
            queue.drain(t);
            events.add("a done");
        });
        queue.enqueue(t -> events.add("b"));
        queue.drain(target);
        assertEquals(List.of("a", "a done", "b", "c"), events);
        assertFalse(queue.flag);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void connectivityMonitor() {
        VariantHolder.instance = null;
        VariantHolder monitor = VariantHolder.getInstance(app);
        assertSame(monitor, VariantHolder.getInstance(app));
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        monitor.registerNetworkCallback();
        assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());
        ((Set<Object>) monitor.secondary).add((Consumer<Boolean>) events::add);
        monitor.registerNetworkCallback();
        monitor.registerNetworkCallback();
        NetworkMonitor network = (NetworkMonitor) monitor.primary;
        assertEquals(Set.of(network.networkCallback), shadowOf(manager).getNetworkCallbacks());
        assertTrue(network.isConnected);
        network.networkCallback.onLost(manager.getActiveNetwork());
        assertEquals(List.of(false), events);
    }

    private static void await(Object job) throws InterruptedException {
        while (!((EmptyJob) job).isCompleted()) {
            Thread.sleep(2);
        }
    }

    @Test
    public void backEventsFlowUntilCancelled() throws Exception {
        LaunchScope scope = () -> EmptyExecutionContext.INSTANCE;
        Function2<Object, Object, Object> receive = (channel, k) -> ((EventChannel) channel).receive((Continuation<Object>) k);
        VariantHolder back = new VariantHolder(scope, true, receive, new BackHandlerState());
        assertTrue(((EventChannel) back.primary).trySend("progress"));
        await(back.secondary);
        VariantHolder cancelled = new VariantHolder(scope, true, receive, new BackHandlerState());
        cancelled.cancel();
        await(cancelled.secondary);
        assertFalse(((EventChannel) cancelled.primary).trySend("late"));
        BackHandlerState disabled = new BackHandlerState();
        disabled.enabled = false;
        VariantHolder idle = new VariantHolder(scope, false, receive, disabled);
        await(idle.secondary);
        assertEquals(List.of("progress", kotlin.Unit.INSTANCE), List.of(
                ((EmptyJob) back.secondary).currentState(), ((EmptyJob) idle.secondary).currentState()));
        assertTrue(((EmptyJob) cancelled.secondary).currentState() instanceof CompletedFailure);
    }

    private static TypeShape parameter(DeclarationContext owner, int index) {
        return new TypeShape(new TypeParameterShape(owner, index));
    }

    @Test
    public void remainingRoles() {
        assertEquals(-1, ((HostView) new VariantHolder(app, new HostCallbacks() { }).secondary).getLayoutParams().width);
        VariantHolder tracker = new VariantHolder(12);
        TrackedRequest request = () -> events.add("cleared");
        ((Set<Object>) tracker.primary).add(request);
        assertTrue(tracker.toString().endsWith("{numRequests=1, isPaused=false}"));
        assertTrue(tracker.clearAndRemove(request) && tracker.clearAndRemove(null));
        assertFalse(tracker.clearAndRemove(request));
        assertEquals(List.of("cleared"), events);

        DeclarationContext first = new DeclarationContext(null), second = new DeclarationContext(null);
        DeclarationContext copy = new DeclarationContext(first);
        VariantHolder strict = new VariantHolder(false, first, second, 3);
        assertTrue(strict.areEqual(parameter(first, 0), parameter(second, 0)));
        assertFalse(strict.areEqual(parameter(first, 0), parameter(second, 1)) || strict.areEqual(parameter(first, 0), parameter(copy, 0))
                || strict.areEqual(new TypeShape("a"), new TypeShape("b")));
        assertTrue(new VariantHolder(true, first, second, 3).areEqual(parameter(first, 0), parameter(copy, 0)));

        VariantHolder pointers = new VariantHolder(false, null, new PointerEvent(List.of(new PointerChange(1, false), new PointerChange(2, true))), 4);
        assertTrue(pointers.isPointerPressed(2));
        assertFalse(pointers.isPointerPressed(1) || pointers.isPointerPressed(3));

        VariantHolder layout = new VariantHolder(true, new TextSpan(0), new SelectionInfo(5, 2), 14);
        assertEquals("SingleSelectionLayout(isStartHandle=true, crossed=CROSSED, info=\n\tSelectionInfo[startOffset=5, endOffset=2])", layout.toString());
        assertFalse(layout.shouldRecompute(new VariantHolder(true, null, new SelectionInfo(5, 2), 14)));
        assertTrue(layout.shouldRecompute(new VariantHolder(false, null, new SelectionInfo(5, 2), 14)));
        assertEquals(List.of(CrossStatus.NOT_CROSSED, CrossStatus.COLLAPSED), List.of(
                new VariantHolder(true, null, new SelectionInfo(2, 5), 14).crossedStatus(), new VariantHolder(true, null, new SelectionInfo(2, 2), 14).crossedStatus()));

        Jsr305Settings warn = new Jsr305Settings(ReportLevelKind.WARN, ReportLevelKind.WARN);
        assertFalse(new VariantHolder(warn, name -> ReportLevelKind.WARN).flag);
        assertTrue(new VariantHolder(warn, name -> name == AnnotationNames.DEFAULT ? ReportLevelKind.IGNORE : ReportLevelKind.WARN).flag);
        assertTrue(new VariantHolder(new Jsr305Settings(ReportLevelKind.IGNORE, ReportLevelKind.IGNORE), name -> ReportLevelKind.WARN).flag);
        assertTrue(new VariantHolder(warn, name -> ReportLevelKind.WARN).toString()
                .startsWith("JavaTypeEnhancementState(jsr305=Jsr305Settings[globalLevel=WARN, migrationLevel=WARN], getReportLevelForAnnotation="));
        UUID uuid = new UUID(1, 2);
        assertEquals("[uuid='" + uuid + "', hexValue=0aff]", new VariantHolder(uuid, new byte[] {10, -1}, true, 10).toString());
    }
}
