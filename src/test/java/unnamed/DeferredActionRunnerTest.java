/*
 * Checks the int-selected actions of DeferredActionRunner under Robolectric, one or two kinds per
 * test, using real Android views or plain app objects as targets. Kind 28 builds the React host,
 * so the first test also checks that the host is built once and lists its packages in a fixed
 * order with their settings. The other tests show what each kind returns or changes on its target,
 * including what happens while a needed field is still unset.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.horcrux.svg.SvgPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.swmansion.worklets.WorkletsPackage;

import expo.modules.kotlin.ExpoBridgeModule;
import expo.modules.kotlin.jni.JavaScriptTypedArray;
import expo.modules.kotlin.views.ExpoComposeView;
import expo.modules.notifications.notifications.background.ExpoBackgroundNotificationTasksModule;
import expo.modules.notifications.service.ExpoFirebaseMessagingService;
import expo.modules.ui.SlotView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import online.antri.admin.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeferredActionRunnerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new runner for the kind and target and returns whatever invoke gives.
     */
    private static Object run(int kind, Object target) {
        return new DeferredActionRunner(kind, target).invoke();
    }

    @Test
    public void appStartBuildsTheReactHostOnce() {
        // Clearing the static host makes this test build it; later calls, including kind 28,
        // return that same instance.
        ReactHostHolder.host = null;
        MainApplication main = (MainApplication) app;
        ReactHostImpl host = main.getReactHost();
        assertSame(host, main.getReactHost());
        assertSame(host, run(28, main));
        List<Class<?>> order = new ArrayList<>();
        for (PackageBase p : host.delegate.packages) order.add(p.getClass());
        // Fourteen packages in this exact order; index 5 is the ConnectorPackage read below.
        assertEquals(List.of(CorePackage.class, ModulesPackage.class, NativePackage.class, ExtrasPackage.class,
                NativePackage.class, ConnectorPackage.class, ViewsPackage.class, LibraryPackage.class,
                ReanimatedPackage.class, LibraryPackage.class, LibraryPackage.class, SvgPackage.class,
                ModulesPackage.class, WorkletsPackage.class), order);
        ConnectorPackage connector = (ConnectorPackage) host.delegate.packages.get(5);
        // The key order matches insertion, "delimited" first and then "binary".
        assertEquals(List.of("delimited", "binary"), new ArrayList<>(connector.formats.keySet()));
        assertEquals(1, connector.formats.get("binary").type);
        assertEquals(1, connector.connectionFactories.size());
        assertNotNull(connector.acceptorFactories.get("rfcomm"));
        // The host holds the application behind a reference that get() reads.
        assertSame(app, host.delegate.context.get());
        assertEquals(".expo/.virtual-metro-entry", host.delegate.jsMainModulePath);
        assertEquals("index.android.bundle", host.delegate.bundleAssetName);
        assertTrue(host.componentFactory.defaultsRegistered);
        assertEquals(1, host.r.size());
    }

    @Test
    public void kind0StopsWatchingPreDraw() {
        int[] draws = {0};
        // The predicate counts pre-draw passes; after kind 0 a second pass is not counted, so the
        // count stays 1.
        EditTextWatcher watcher = new EditTextWatcher(new EditText(app), () -> ++draws[0] > 0);
        watcher.editText.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(Unit.INSTANCE, run(0, watcher));
        watcher.editText.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(1, draws[0]);
    }

    @Test
    public void kinds1To5HandTheirTargetToExpo() {
        Object[] targets = {new ExpoBackgroundNotificationTasksModule(), new ExpoBridgeModule(),
                new ExpoComposeView(app), new ComposeState() {}, new ExpoFirebaseMessagingService()};
        // Kinds 1 to 5 each return their target itself; kind k uses targets[k - 1].
        for (int k = 1; k <= 5; k++) assertSame(targets[k - 1], run(k, targets[k - 1]));
    }

    @Test
    public void valueReadsAndNewWrappers() {
        // Kind 99, outside the numbered cases, still reads an OffsetProvider and wraps 9 in a
        // PackedLong.
        assertEquals(7L, ((PackedLong) run(7, (SizeProvider) () -> 7L)).value);
        assertEquals(9L, ((PackedLong) run(99, (OffsetProvider) () -> 9L)).value);
        assertEquals(4, run(8, (TextSource) () -> 4));
        StateValueImpl state = new StateValueImpl();
        state.current = "s";
        assertEquals("s", run(14, state));
        assertEquals(5L, ((PackedLong) run(15, (MeasuredValue) () -> 5L)).value);
        JavaScriptTypedArray array = new JavaScriptTypedArray();
        array.properties.put("length", 3.0);
        // The length property is stored as the double 3.0 and comes back as the int 3.
        assertEquals(3, run(18, array));
        // The metric 2.5 is a double and comes back as the float 2.5f.
        assertEquals(2.5f, run(20, (MetricsSource) () -> new MetricsSource.Metrics(2.5)));
        assertEquals("c", run(24, new ComposeStateHolder(new UiState("c"))));
        ContextModule module = new ContextModule(new AppContext(new ReactApplicationContext(app)));
        // Kind 19 builds a new holder on each call, sharing the module's app context.
        AppContextHolder holder = (AppContextHolder) run(19, module);
        assertSame(module.appContext, holder.appContext);
        assertNotSame(holder, run(19, module));
        PropertyOwner owner = new PropertyOwner() {};
        assertSame(owner, ((PropertyAccessor) run(21, owner)).owner);
    }

    @Test
    public void kind9IsTrueOnlyAtProgressZero() {
        AnimatedElement element = new AnimatedElement();
        // With no animation set, kind 9 gives true; a progress of 0.5 gives false.
        assertEquals(true, run(9, element));
        AnimationHandleImpl animation = new AnimationHandleImpl();
        element.animation = animation;
        animation.progress = 0.5f;
        assertEquals(false, run(9, element));
    }

    @Test
    public void kind10DismissesAndKind13DispatchesSlotEvent() {
        PopupController popup = new PopupController();
        // Kind 10 leaves the popup not showing.
        run(10, popup);
        assertFalse(popup.showing);
        SlotView slot = new SlotView(app);
        // With no slot event handler set, kind 13 returns without error; once set, it sends one
        // Unit event.
        run(13, slot);
        EventDispatcher dispatcher = new EventDispatcher();
        slot.onSlotEvent = new SlotEventDispatcher(dispatcher);
        run(13, slot);
        assertEquals(List.of(Unit.INSTANCE), dispatcher.events);
    }

    @Test
    public void kind11DispatchesDialogEventOnceEmitterIsSet() {
        DialogHost host = new DialogHost();
        // Before the emitter is set, kind 11 sends nothing; afterwards exactly one dialog event
        // carries surface 3 and view 42.
        run(11, host);
        EventDispatcher dispatcher = new EventDispatcher();
        host.emitterDelegate.value = new EventEmitterWrapper(new ThemedReactContext(app, 3), dispatcher, 42);
        run(11, host);
        DialogEvent event = (DialogEvent) dispatcher.events.get(0);
        assertEquals(1, dispatcher.events.size());
        assertEquals(3, event.surfaceId);
        assertEquals(42, event.viewId);
        // A plain ReactApplicationContext, unlike the themed one, gives -1 as its surface id.
        assertEquals(-1, SurfaceIdResolver.resolve(new ReactApplicationContext(app)));
    }

    @Test
    public void kind12DismissesTheSheetOnce() {
        int[] dismissed = {0};
        BottomSheetController sheet = new BottomSheetController();
        // The dismiss callback is a runner built with the three-argument constructor around a
        // lambda.
        sheet.onDismiss = new DeferredActionRunner(null, () -> dismissed[0]++, null);
        run(12, sheet);
        // The second kind 12 call does not dismiss again, so the count stays 1 and the status
        // stays DISMISSING.
        run(12, sheet);
        assertEquals(1, dismissed[0]);
        assertFalse(sheet.visible);
        assertEquals(SheetStatus.DISMISSING, sheet.status);
    }

    @Test
    public void inputKindsWorkOnARealView() {
        View view = new View(app);
        // Kinds 16 and 17 return an InputMethodManager for the view, and kind 25 returns a
        // BaseInputConnection.
        assertTrue(run(16, new InputViewHolder(view)) instanceof InputMethodManager);
        assertTrue(run(17, new TextInputHolder(view)) instanceof InputMethodManager);
        assertNotNull((BaseInputConnection) run(25, new InputTarget(view)));
    }

    @Test
    public void kind22MarksBothPassesForRelayout() {
        LayoutNode node = new LayoutNode();
        // Without a lookahead delegate only the measure delegate is marked; once one is set, kind
        // 22 marks it too.
        run(22, node);
        assertTrue(node.layoutDelegate.measureDelegate.needsRelayout);
        node.layoutDelegate.lookaheadDelegate = new LookaheadDelegate();
        run(22, node);
        assertTrue(node.layoutDelegate.lookaheadDelegate.needsRelayout);
    }

    @Test
    public void kind23RequestsFocusUnlessDisabled() {
        FocusRequestHandler handler = new FocusRequestHandler();
        // With no focus target, kind 23 does nothing; with one, it gives focus only while the
        // disabled state is false.
        run(23, handler);
        handler.focusTarget = new FocusTarget();
        handler.disabledState.setValue(true);
        run(23, handler);
        assertFalse(handler.focusTarget.focused);
        handler.disabledState.setValue(false);
        run(23, handler);
        assertTrue(handler.focusTarget.focused);
    }

    @Test
    public void kind26InstallsStoreOnceAndRejectsSecondEntry() {
        ValuesStoreOwner owner = new ValuesStoreOwner();
        ManagedValuesStore store = owner.holder.store;
        store.released = true;
        // A released store is not installed; an unreleased one is installed and enters
        // composition, and a third call throws IllegalStateException.
        run(26, owner);
        assertFalse(store.installed);
        store.released = false;
        run(26, owner);
        assertTrue(store.installed && store.enteredComposition);
        assertThrows(IllegalStateException.class, () -> run(26, owner));
    }

    @Test
    public void kind27GetsRequiredServiceOrFails() {
        ServiceModule module = new ServiceModule(new AppContext(new ReactApplicationContext(app)));
        // With no service registered, kind 27 throws ModuleException with code 13; once
        // registered, the same instance is returned.
        assertEquals(13, assertThrows(ModuleException.class, () -> run(27, module)).code);
        RequiredService service = new RequiredService() {};
        module.appContext.moduleRegistry.services.put(RequiredService.class, service);
        assertSame(service, run(27, module));
    }
}
