/*
 * Zero-argument action that runs one of about thirty unrelated tasks, chosen by kind, on the
 * single target object. The tasks include detaching listeners, reading sizes or state, dismissing
 * UI, dispatching events, flagging relayout, fetching services, and building and caching the app's
 * React host. Every result is boxed as an Object, and tasks with nothing to return give Unit. Any
 * throwable a case raises, checked or not, leaves invoke unchanged through sneakyThrow, so callers
 * see the original exception.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.defaults.DefaultComponentsRegistry;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.hermes.HermesInstance;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import online.antri.admin.MainApplication;

public final class DeferredActionRunner implements ParamsHolder {

    public final int kind;
    public final Object target;

    public DeferredActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * scope and options are not stored. Only the action is kept and kind is fixed to 6, so invoke
     * runs the action and returns true.
     */
    public DeferredActionRunner(ActionScope scope, PendingAction action, ActionOptions options) {
        this.kind = 6;
        this.target = action;
    }

    @Override
    public final Object invoke() {
        try {
        switch (kind) {
            // Kind 0 removes the watcher's pre-draw listener from its EditText's view tree
            // observer. Kinds 1 to 5 delegate to static helpers of the target's class.
            case 0:
                ((EditText) ((EditTextWatcher) target).editText).getViewTreeObserver()
                        .removeOnPreDrawListener((PreDrawCallback) ((EditTextWatcher) target).preDrawListener);
                return Unit.INSTANCE;
            case 1:
                return ExpoBackgroundNotificationTasksModule.a((ExpoBackgroundNotificationTasksModule) target);
            case 2:
                return ExpoBridgeModule.a((ExpoBridgeModule) target);
            case 3:
                return ExpoComposeView.j((ExpoComposeView) target);
            case 4:
                return ExpoComposeView.b((ComposeState) target);
            case 5:
                return ExpoFirebaseMessagingService.b((ExpoFirebaseMessagingService) target);
            case 6:
                ((PendingAction) target).invoke();
                // Kind 6 returns true only after the action ran without throwing.
                return Boolean.TRUE;
            case 7:
                long size = ((SizeProvider) target).currentSize();
                // Kind 7 boxes the provider's current size as a PackedLong.
                return new PackedLong(size);

            case 8:
                return ((TextSource) target).length();
            case 9:
                AnimatedElement element = (AnimatedElement) target;
                // Progress defaults to 0 when the element or its animation is null, so a missing
                // animation also yields true. For example, progress 0.5 gives false and progress
                // 0.0 gives true.
                float progress = 0.0f;
                if (element != null) {
                    AnimationHandle animation = element.animation;
                    if (animation != null) {
                        progress = ((AnimationHandleImpl) animation).progress.floatValue();
                    }
                }
                return Boolean.valueOf(progress == 0.0f);

            case 10:
                ((PopupController) target).dismissPopup();
                // Kind 10 dismisses the popup and returns Unit.
                return Unit.INSTANCE;

            case 11:
                // Kind 11 reads the emitter through its delegate. The getClass calls only force
                // null checks on the delegate and the property.
                ValueDelegate emitterDelegate = ((DialogHost) target).emitterDelegate;
                PropertyReference property = DialogHost.delegatedProperties[0];
                emitterDelegate.getClass();
                property.getClass();
                EventEmitterWrapper emitter = (EventEmitterWrapper) emitterDelegate.value;
                // No event is sent while the emitter is still unset.
                if (emitter != null) {
                    // The surface id comes from the emitter's React context. The dialog event
                    // carries that id and the emitter's view id.
                    int surfaceId = SurfaceIdResolver.resolve((ReactContext) emitter.context);
                    ((EventDispatcher) emitter.dispatcher).f(new DialogEvent(surfaceId, emitter.viewId, 6));
                }
                return Unit.INSTANCE;

            case 12:
                BottomSheetController controller = (BottomSheetController) target;
                SheetStatus status = (SheetStatus) controller.status;
                // Skipped while the sheet is already dismissing or dismissed, so onDismiss runs
                // only from other states.
                if (status != SheetStatus.DISMISSING && status != SheetStatus.DISMISSED) {
                    ((DeferredActionRunner)
                    controller.onDismiss).invoke();
                    // onDismiss runs first, then the controller is hidden and updated.
                    controller.visible = false;
                    controller.update();
                }
                return Unit.INSTANCE;
            case 13:
                SlotView slotView = (SlotView) target;
                // Kind 13 does nothing when the slot view or its event handler is null.
                if (slotView != null) {
                    SlotEventHandler onSlotEvent = slotView.getOnSlotEvent$expo_ui_release();
                    if (onSlotEvent != null) {
                        ((SlotEventDispatcher) onSlotEvent).dispatch(Unit.INSTANCE);
                    }
                }
                return Unit.INSTANCE;

            case 14:
                // Kind 14 returns the state's current value.
                return ((StateValueImpl) target).getCurrent();
            case 15:
                // Kind 15 maps the raw measured value through ValueMapper.
                return ValueMapper.map(((MeasuredValue) target).getRaw());

            case 16:
                // Kinds 16 and 17 fetch the input method manager from the view's context. getClass
                // throws NullPointerException if the service is unavailable.
                Object systemService = ((View) ((InputViewHolder) target).view).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                systemService.getClass();
                return (InputMethodManager) systemService;

            case 17:
                Object systemService2 = ((View) ((TextInputHolder) target).view).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                systemService2.getClass();
                return (InputMethodManager) systemService2;

            case 18:
                // Kind 18 reads the JavaScript length property as a double and truncates it to an
                // int, so 3.0 becomes 3.
                return (int) ((JavaScriptTypedArray) target).getProperty("length").getDouble();
            case 19:
                AppContext appContext = ((ContextModule) target).getAppContext();
                // Kind 19 wraps the module's app context in a new holder on every call.
                return new AppContextHolder(appContext);

            case 20:
                // Kind 20 narrows the metrics scale to a float.
                return Float.valueOf((float) ((MetricsSource) target).getMetrics().scale);

            case 21:
                PropertyOwner owner = (PropertyOwner) target;
                // Kind 21 creates a new accessor for the owner on every call.
                return new PropertyAccessor(
                        owner);

            case 22:
                LayoutNodeDelegate delegate = ((LayoutNode) target).layoutDelegate;
                // Kind 22 marks the measure delegate for relayout, and also the lookahead delegate
                // when a lookahead pass exists, so both passes lay out again.
                delegate.measureDelegate.needsRelayout = true;
                LookaheadDelegate lookahead = delegate.lookaheadDelegate;
                if (lookahead != null) {
                    lookahead.needsRelayout = true;
                }
                return Unit.INSTANCE;

            case 23:
                FocusRequestHandler handler = (FocusRequestHandler) target;
                // Focus is requested only while the handler is not disabled and a focus target is
                // attached.
                if (!((Boolean) handler.disabledState.getValue()).booleanValue()) {
                    FocusTarget focusTarget = handler.focusTarget;
                    if (focusTarget != null) {
                        focusTarget.requestFocus();
                    }
                }
                return Unit.INSTANCE;
            case 24:
                // Kind 24 returns the content of the state flow's current UI state.
                return ((UiState) ((ComposeStateHolder) target).stateFlow.getValue()).content;
            case 25:
                View view = ((InputTarget) target).view;
                // Kind 25 builds a BaseInputConnection on the view; false tells Android it is not
                // a full editor.
                return new BaseInputConnection(view, false);
            case 26:
                ManagedValuesStore store = (ManagedValuesStore) ((ValuesStoreOwner) target).holder.store;
                // Kind 26 installs a store at most once. A released store is skipped, and a store
                // that already entered composition is reported through ComposeErrors.illegalState.
                if (!store.released) {
                    if (store.enteredComposition) {
                        ComposeErrors.illegalState("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.install();
                    store.enteredComposition = true;
                }
                return Unit.INSTANCE;
            case 27:
                AppContext appContext2 = ((ServiceModule) target).getAppContext();
                Object service = null;
                try {
                    service = appContext2.moduleRegistry.services.get(RequiredService.class);
                } catch (Exception ignored) {
                    // a failed lookup is treated like a missing service
                }
                RequiredService requiredService = (RequiredService) service;
                // A missing service, or one whose lookup threw, surfaces as ModuleException(13).
                if (requiredService == null) {
                    throw new ModuleException(13);
                }
                return requiredService;

            case 28:
                MainApplication mainApplication = (MainApplication) target;
                Context applicationContext = mainApplication.getApplicationContext();
                applicationContext.getClass();
                // Kind 28 assembles the React package list in a fixed order before building the
                // host.
                CorePackage corePackage = new CorePackage();
                ModulesPackage modulesPackage = new ModulesPackage(1);
                NativePackage nativePackage = new NativePackage(1);
                ExtrasPackage extrasPackage = new ExtrasPackage();
                NativePackage nativePackage2 = new NativePackage(0);
                ConnectorPackage connectorPackage = new ConnectorPackage();
                // The connector package gets two packet formats and one rfcomm connection factory
                // and one rfcomm acceptor factory.
                FormatMap formats = new FormatMap();
                formats.put("delimited", new PacketFormat(0));
                formats.put("binary", new PacketFormat(1));
                connectorPackage.formats = formats;
                connectorPackage.connectionFactories = Collections.singletonMap("rfcomm", new RfcommConnectionFactory());
                connectorPackage.acceptorFactories = Collections.singletonMap("rfcomm", new RfcommAcceptorFactory());
                List packages = Arrays.asList(new PackageBase[]{corePackage, modulesPackage, nativePackage, extrasPackage,
                        nativePackage2, connectorPackage, new ViewsPackage(), new LibraryPackage(0),
                        new ReanimatedPackage(), new LibraryPackage(2), new LibraryPackage(1), new SvgPackage(),
                        new ModulesPackage(0), new WorkletsPackage()});
                ArrayList reactPackages = new ArrayList(packages);
                // The host is built once and cached in ReactHostHolder.host. Later calls return
                // the cached host and discard the freshly built package list.
                if (ReactHostHolder.host == null) {
                    ArrayList<Object> hostHandlers = new ArrayList<>();
                    for (ExpoPackage expoPackage : ExpoPackageList.getPackages()) {
                        List<Object> handlers = expoPackage.createReactNativeHostHandlers(applicationContext);
                        handlers.getClass();
                        CollectionUtils.addAll(hostHandlers, handlers);
                    }
                    // Each of these iterator checks throws if any Expo package supplied a host
                    // handler, so the code below runs only when the handler list is empty.
                    Iterator it2 = hostHandlers.iterator();
                    if (it2.hasNext()) {
                        throw Iterators.unsupportedElement(it2);
                    }
                    // The delegate holds the application context weakly, names the JS entry path
                    // and the bundle asset, and runs JavaScript on Hermes.
                    HostDelegate hostDelegate = new HostDelegate(new WeakReference(applicationContext), reactPackages, ".expo/.virtual-metro-entry", "index.android.bundle", hostHandlers, new HermesInstance(HermesInstance.initHybrid(false)));
                    ComponentFactory componentFactory = new ComponentFactory();
                    // Default components are registered on the factory before the factory is
                    // handed to the host.
                    DefaultComponentsRegistry.register(componentFactory);
                    Iterator it3 = hostHandlers.iterator();
                    if (it3.hasNext()) {
                        throw Iterators.unsupportedElement(it3);
                    }
                    ReactHostImpl reactHostImpl = new ReactHostImpl(applicationContext, hostDelegate, componentFactory);
                    Iterator it4 = hostHandlers.iterator();
                    if (it4.hasNext()) {
                        throw Iterators.unsupportedElement(it4);
                    }
                    // A lifecycle listener carrying the handler list is attached before the host
                    // is published to the holder.
                    reactHostImpl.r.add(new HostLifecycleListener(hostHandlers));
                    ReactHostHolder.host = reactHostImpl;
                }
                ReactHostImpl reactHost = ReactHostHolder.host;
                // getClass makes a null host fail with NullPointerException instead of returning
                // null.
                reactHost.getClass();
                return reactHost;

            default:
                // Any other kind boxes the provider's current offset as a PackedLong.
                long offset = ((OffsetProvider) target).currentOffset();
                return new PackedLong(offset);
        }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw never completes with a value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown as it is,
        // checked exceptions included.
        throw (T) thrown;
    }

}
