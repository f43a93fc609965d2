/*
 * Bundles several unrelated roles into one class, chosen by an integer tag fixed at construction.
 * Each constructor first runs the tag constructor and then fills the untyped slots primary,
 * secondary and flag. Each method casts those slots to the types its role expects, so calling a
 * method meant for another role fails with a ClassCastException. The roles are: a listener slot
 * guarded by the instance monitor, an ImageReader wrapper locked on secondary, stream-event
 * forwarding, text-selection gesture handling, a biometric-gated cipher flow, camera dynamic-range
 * resolution, a single-drainer operation queue and a lazily created connectivity-monitor
 * singleton. The companion holds the static dynamic-range helpers and that singleton.
 */
package unnamed

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.media.Image
import android.media.ImageReader
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import android.view.View
import com.facebook.react.bridge.ReactApplicationContext
import java.io.Serializable
import java.util.ArrayDeque
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import javax.crypto.Cipher
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Multi-purpose holder; [tag] selects which role an instance plays and how
 * [primary], [secondary] and [flag] are interpreted.
 */
class VariantHolder : ImageReaderProxy, ResultCallback, StreamObserver, TypeConstructorComparator,
    SelectionGestureObserver, ListenerRegistration, RemoteRegistrationCall {
    /**
     * Role selector, set once in the tag constructor and never changed; onValue and toString
     * branch on it directly.
     */
    @JvmField
    val tag: Int

    /**
     * Role-dependent slot: a listener slot, ImageReader, span, lock object, request, context or
     * set, depending on tag.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Role-dependent slot: a manager, lock object, selection manager, range profiles, queue or
     * set, depending on tag.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Role-dependent switch; examples are "listener registered", "failed subscribe seen",
     * "authentication running", "drain running" and "callback registered".
     */
    @JvmField
    var flag: Boolean = false

    /**
     * Every other constructor delegates here, so this block runs before their own assignments. Tag
     * 12 gets a weak-keyed set in primary and a strong set in secondary, which clearAndRemove and
     * toString read. Tag 19 gets a fresh plain object in primary, usable as the monitor that
     * enqueue and drain lock. All other tags leave the slots null and false.
     */
    constructor(tagIndex: Int) {
        tag = tagIndex
        when (tag) {
            12 -> {
                primary = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
                secondary = HashSet<Any>()
            }
            19 -> primary = Any()
            else -> {}
        }
    }

    /**
     * Tag 17 listener registration: the client goes in secondary and the slot in primary.
     */
    constructor(
        apiClient: ApiClient,
        slot: ListenerSlot,
        flagValue: Boolean,
        variant: Int,
    ) : this(17) {
        secondary = apiClient
        primary = slot
        flag = flagValue
    }

    /**
     * Generic constructor; the caller's tag alone decides what the two values mean to later
     * methods.
     */
    constructor(primaryValue: Any?, tagIndex: Int, secondaryValue: Any?) : this(tagIndex) {
        primary = primaryValue
        secondary = secondaryValue
    }

    /**
     * Same as the generic constructor but also sets flag; the parameter order differs only in the
     * serializable secondary value.
     */
    constructor(
        primaryValue: Any?,
        secondaryValue: Serializable?,
        flagValue: Boolean,
        tagIndex: Int,
    ) : this(tagIndex) {
        primary = primaryValue
        secondary = secondaryValue
        flag = flagValue
    }

    /**
     * Tag 18 registration: flag starts true and release clears it; the slot is the one
     * currentSlot, replaceSlot and accept work on.
     */
    constructor(
        manager: ListenerManager,
        slot: ListenerSlot,
    ) : this(18) {
        secondary = manager
        flag = true
        primary = slot
    }

    /**
     * Generic constructor taking the flag first; meaning again comes from the caller's tag.
     */
    constructor(
        flagValue: Boolean,
        primaryValue: Any?,
        secondaryValue: Any?,
        tagIndex: Int,
    ) : this(tagIndex) {
        flag = flagValue
        primary = primaryValue
        secondary = secondaryValue
    }

    /**
     * Tag 9 holds the settings and the per-annotation level provider that toString prints.
     */
    constructor(
        settings: Jsr305Settings,
        provider: ReportLevelProvider,
    ) : this(9) {
        primary = settings
        secondary = provider
        // Flag is true when the settings are disabled or the provider reports IGNORE for the
        // default annotation name; either condition alone is enough.
        flag = settings.isDisabled || provider.invoke(AnnotationNames.DEFAULT) == ReportLevelKind.IGNORE
    }

    /**
     * Tag 5: the view is built here from the given context, so each holder owns its own view in
     * secondary.
     */
    constructor(
        context: Context,
        callbacks: HostCallbacks,
    ) : this(5) {
        primary = callbacks
        val view: View = HostView(context)
        view.layoutParams = HostLayoutParams(HostLayoutParams.MATCH_PARENT, HostLayoutParams.MATCH_PARENT)
        secondary = view
    }

    /**
     * Tag 2, the authentication role: ensureBiometricsAvailable reads primary as the application
     * context, and authenticateCipher reads secondary for its module registry.
     */
    constructor(
        context: ReactApplicationContext,
        holder: AppContextHolder,
    ) : this(2) {
        primary = context
        secondary = holder
    }

    /**
     * Tag 6, the dynamic-range role: primary is reused on API 33+ to look up a recommended 10-bit
     * range, and secondary holds the profiles that resolveDynamicRanges casts.
     */
    constructor(
        characteristics: CharacteristicsSource,
    ) : this(6) {
        primary = characteristics
        val key = CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES
        // A missing capabilities array yields false rather than an error; otherwise flag records
        // whether the 10-bit dynamic range capability is listed.
        val availableCapabilities = (characteristics as CameraCharacteristicsWrapper).get(key) as IntArray?
        flag = if (availableCapabilities != null) IntArrays.contains(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_DYNAMIC_RANGE_TEN_BIT, availableCapabilities) else false
        secondary = RangeProfilesFactory.create(characteristics)
    }

    /**
     * Tag 1, the ImageReader wrapper: the fresh object in secondary is the lock every reader
     * method synchronizes on. Flag starts true, the same state clearOnImageAvailableListener sets.
     */
    constructor(
        reader: ImageReader,
    ) : this(1) {
        secondary = Any()
        flag = true
        primary = reader
    }

    /**
     * Tag 0, the connectivity role: secondary starts as an empty set, and registerNetworkCallback
     * does nothing while that set is empty. The listener receives this holder, so connectivity
     * changes are reported back to it.
     */
    constructor(
        context: Context,
    ) : this(0) {
        secondary = HashSet<Any>()
        val serviceSource = ConnectivityServiceSource(context)
        val supplier = MemoizedSupplier(serviceSource)
        val listener = ConnectivityChangeListener(this)
        primary = NetworkMonitor(supplier, listener)
    }

    /**
     * Tag 11: the channel is stored in primary before the collector is launched with this holder,
     * and cancel later closes that channel and cancels the launched job held in secondary. The
     * parameter named flag shadows the field, hence this.flag.
     */
    constructor(
        scope: LaunchScope,
        flag: Boolean,
        function: Function2<*, *, *>,
        callbacks: BackHandlerState,
    ) : this(11) {
        this.flag = flag
        primary = ChannelFactory.create(-2, OverflowStrategy.SUSPEND, null, 4)
        secondary = CoroutineBuildersKt.launch(
            scope,
            null,
            BackEventCollector(callbacks, function, this, null, 19),
            3
        )
    }

    /**
     * Tag 15, the selection-gesture role: flag starts true, and seekTo clears it once the
     * selection moves away from the span saved in primary.
     */
    constructor(
        selectionManager: SelectionManager,
    ) : this(15) {
        secondary = selectionManager
        flag = true
    }

    /**
     * Tag 16: onValue compares the request in primary with the controller's active request and
     * writes a stream state derived from flag.
     */
    constructor(
        controller: VideoStreamController,
        request: StreamRequest,
        isActive: Boolean,
    ) : this(16) {
        secondary = controller
        primary = request
        flag = isActive
    }

    /**
     * Reads under the instance monitor so it never sees a slot half-swapped by replaceSlot.
     */
    override fun currentSlot(): ListenerSlot =
        synchronized(this) { primary as ListenerSlot }

    /**
     * The key is read and flag cleared atomically, but unregistering happens outside the lock. If
     * accept has already nulled the slot's key, this returns without unregistering.
     */
    override fun release() {
        val key = synchronized(this) {
            flag = false
            (primary as ListenerSlot).key as ListenerKey?
        } ?: return

        (secondary as ListenerManager).unregisterListener(key, 2441)
    }

    /**
     * Replacing with the same instance is a no-op. Otherwise the old slot loses its listener and
     * key before the swap, so it carries nothing once detached.
     */
    override fun replaceSlot(slot: ListenerSlot) {
        synchronized(this) {
            val current = primary as ListenerSlot
            if (current !== slot) {
                current.listener = null
                current.key = null
                primary = slot
            }
        }
    }

    /**
     * Results go to the current slot's listener; an emptied slot drops them.
     */
    override fun onResult(result: CallbackResult) {
        synchronized(this) { (primary as ListenerSlot).listener }?.onResult(result)
    }

    /**
     * The key and flag are snapshotted and the slot is emptied in one locked step, so a later
     * release finds a null key and skips unregistering. Registration itself runs outside the lock.
     */
    override fun accept(
        client: Any?,
        result: Any?,
    ) {
        val serviceClient = client as ServiceClient
        val taskResult = result as TaskResult
        val key: ListenerKey?
        val flag: Boolean
        synchronized(this) {
            key = (primary as ListenerSlot).key as ListenerKey?
            flag = this.flag
            val slot = primary as ListenerSlot
            slot.listener = null
            slot.key = null
        }
        // With no key to register, the task result is completed with FALSE instead of calling the
        // client.
        if (key == null) {
            taskResult.setResult(java.lang.Boolean.FALSE)
            return
        }
        serviceClient.registerListener(key, flag, taskResult)
    }

    /**
     * Tag 13 forwards to the downstream observer unless onSubscribe failed. Every other tag uses
     * the video-state path below.
     */
    override fun onValue(event: Any?) {
        if (tag != 13) {
            val request = primary as StreamRequest
            val controller = secondary as VideoStreamController
            // Events for a request that is no longer the active one are dropped.
            if (request !== controller.activeRequest) return
            val currentState = controller.streamState
            // State 3 is never overwritten here. Otherwise flag true maps to state 1 and false to
            // 2, written only on change; for example, state 2 with flag true becomes 1 and the
            // observable is updated, while state 1 with flag true changes nothing.
            if (currentState != 3) {
                val newState = if (this.flag) 1 else 2
                if (newState != currentState) {
                    controller.streamState = newState
                    controller.stateObservable().update(newState)
                }
            }
        } else if (!flag) {
            (primary as StreamObserver).onValue(event)
        }
    }

    override fun onFailure(error: Throwable) {
        // Cancellation is an expected end and is not logged; any other error is logged and
        // otherwise swallowed.
        if (error !is CancellationException) {
            CameraLog.error("VideoCapture", "Surface update completed with unexpected exception", error)
        }
    }

    /**
     * The consumer sees the upstream handle first; only when it succeeds does the downstream
     * observer receive that same handle.
     */
    override fun onSubscribe(upstream: Cancelable) {
        val downstream = primary as StreamObserver
        try {
            (secondary as SubscriptionConsumer).accept(upstream)
        } catch (e: Throwable) {
            // Fatal errors are rethrown immediately. For others, flag is set so later onValue and
            // onError no longer reach downstream, the upstream is cancelled, and downstream gets
            // an empty handle before the error so onSubscribe still precedes onError.
            FatalErrors.throwIfFatal(e)
            this.flag = true
            upstream.cancel()
            downstream.onSubscribe(EmptyCancelable.INSTANCE)
            downstream.onError(e)
            return
        }
        downstream.onSubscribe(upstream)
    }

    override fun onError(event: Throwable) {
        // After a failed subscribe the downstream has already received an error, so further errors
        // go to the global hook instead.
        if (flag) {
            ErrorHooks.onError(event)
        } else {
            (primary as StreamObserver).onError(event)
        }
    }

    /**
     * Updates the selection through the manager and returns the new packed selection. If it no
     * longer matches the span saved in primary, flag is cleared so onDragDone will not restore
     * that span. The handle becomes Cursor when the result is collapsed, otherwise Selection.
     */
    fun seekTo(
        value: EditableTextValue,
        position: Long,
        isStartOfSelection: Boolean,
        adjustment: SelectionAdjustmentPolicy,
    ): Long {
        val manager = secondary as SelectionManager
        val selection = SelectionManager.updateSelection(
            manager,
            value,
            position,
            isStartOfSelection,
            false,
            adjustment,
            false,
            null
        )
        if (!TextSpan.matches(selection, primary as TextSpan?)) {
            flag = false
        }
        manager.setDraggingHandle(if (TextSpan.isCollapsed(selection)) HandleKind.Cursor else HandleKind.Selection)
        return selection
    }

    /**
     * Each gesture entry returns false, meaning unhandled, unless the field is editable, has
     * non-empty text and has a state with a layout result.
     */
    override fun onExtend(position: Long): Boolean {
        val manager = secondary as SelectionManager
        if (!manager.isEditable()) return false
        val text = manager.value().annotatedText.text
        if (text.isEmpty()) return false
        val state = manager.state ?: return false
        if (state.layoutResult() == null) return false
        // Extension always uses the NONE adjustment and never marks a selection start.
        seekTo(manager.value(), position, false, SelectionAdjustments.NONE)
        return true
    }

    /**
     * Same guards as onExtend, but the caller's adjustment policy is passed through to seekTo.
     */
    override fun onDrag(position: Long, adjustment: SelectionAdjustmentPolicy): Boolean {
        val manager = secondary as SelectionManager
        if (!manager.isEditable()) return false
        val text = manager.value().annotatedText.text
        if (text.isEmpty()) return false
        val state = manager.state ?: return false
        if (state.layoutResult() == null) return false
        seekTo(manager.value(), position, false, adjustment)
        return true
    }

    override fun onStart(position: Long, adjustment: SelectionAdjustmentPolicy, clickCount: Int): Boolean {
        val manager = secondary as SelectionManager
        if (!manager.isEditable()) return false
        val text = manager.value().annotatedText.text
        if (text.isEmpty()) return false
        val state = manager.state ?: return false
        if (state.layoutResult() == null) return false
        // Focus is requested, the drag origin recorded and the previous raw offset reset to -1
        // before seeking, so the first drag update measures from this start.
        manager.focusTarget?.let { FocusTarget.request(it) }
        manager.dragBeginPosition = position
        manager.previousRawDragOffset = -1
        manager.setInSelectionMode(true)
        val cursorPosition = seekTo(manager.value(), manager.dragBeginPosition, true, adjustment)
        // On a double or higher click the resulting span is saved and flag set. If later drags
        // never move off that span, onDragDone restores it.
        if (clickCount >= 2) {
            flag = true
            primary = TextSpan(cursorPosition)
        }
        return true
    }

    /**
     * Unlike the other entries, this checks state and layout before editability and does not check
     * for empty text.
     */
    override fun onExtendDrag(position: Long): Boolean {
        val manager = secondary as SelectionManager
        val state = manager.state ?: return false
        if (state.layoutResult() == null) return false
        if (!manager.isEditable()) return false
        manager.previousRawDragOffset = -1
        manager.focusTarget?.let { FocusTarget.request(it) }
        seekTo(manager.value(), position, false, SelectionAdjustments.NONE)
        return true
    }

    /**
     * Equal shapes short-circuit to true. Otherwise only two type-parameter classifiers are
     * compared, using the two declaration contexts and flag; any other pair is unequal.
     */
    override fun areEqual(first: TypeShape, second: TypeShape): Boolean {
        val ignoreFlag = flag
        val firstContext = primary as DeclarationContext
        val secondContext = secondary as DeclarationContext

        if (first == second) return true

        val firstClassifier = first.classifier()
        val secondClassifier = second.classifier()

        if (firstClassifier is TypeParameterShape && secondClassifier is TypeParameterShape) {
            val contextCheck = ScopedEquivalenceCheck(firstContext, 1, secondContext)
            return TypeEquivalence.INSTANCE.areTypeParametersEquivalent(
                firstClassifier,
                secondClassifier,
                ignoreFlag,
                contextCheck
            )
        }
        return false
    }

    override fun onDragDone() {
        // Restores the saved span only while flag is still true, that is, after a multi-click
        // start that seekTo never invalidated.
        if (flag) SelectionManager.restoreSelection(secondary as SelectionManager, primary as TextSpan)
    }

    /**
     * Runs under the secondary lock shared by all reader methods. One specific RuntimeException
     * message is treated as "no image" and yields null; any other exception propagates.
     */
    override fun acquireLatestImage(): ImageFrame? {
        synchronized(secondary!!) {
            val image: Image? = try {
                (primary as ImageReader).acquireLatestImage()
            } catch (e: RuntimeException) {
                if (!"ImageReaderContext is not initialized".equals(e.message)) {
                    throw e
                }
                null
            }
            if (image != null) {
                return AndroidImageFrame(image)
            }
        }
        return null
    }

    /**
     * Reader getters take the same lock as acquire and close, so they never run concurrently with
     * those calls.
     */
    override fun getImageFormat(): Int = synchronized(secondary!!) {
        (primary as ImageReader).imageFormat
    }

    /**
     * Closing under the lock keeps it from overlapping an acquire in progress.
     */
    override fun close(): Unit = synchronized(secondary!!) {
        (primary as ImageReader).close()
    }

    /**
     * Flag true records that no listener is attached; setOnImageAvailableListener flips it back.
     */
    override fun clearOnImageAvailableListener(): Unit = synchronized(secondary!!) {
        flag = true
        (primary as ImageReader).setOnImageAvailableListener(null, null)
    }

    /**
     * The bridge receives this holder, the executor and the callback, so image events are handed
     * off to the caller's executor.
     */
    override fun setOnImageAvailableListener(
        onImageAvailable: ImageAvailableListener,
        executor: Executor,
    ): Unit = synchronized(secondary!!) {
        flag = false
        val imageAvailableListener = ImageListenerBridge(this, executor, onImageAvailable)
        val reader = primary as ImageReader
        // The main-thread handler is created lazily once and shared statically. The double check
        // under the class lock keeps concurrent first calls from creating two.
        val mainHandler: Handler? = if (MainHandler.handler != null) {
            MainHandler.handler
        } else {
            synchronized(MainHandler::class.java) {
                if (MainHandler.handler == null) {
                    MainHandler.handler = HandlerFactory.createAsync(Looper.getMainLooper())
                }
            }
            MainHandler.handler
        }
        reader.setOnImageAvailableListener(imageAvailableListener, mainHandler)
    }

    override fun getMaxImages(): Int = synchronized(secondary!!) {
        (primary as ImageReader).maxImages
    }

    /**
     * Same locking and exception handling as acquireLatestImage, but takes the next queued image
     * instead of the newest.
     */
    override fun acquireNextImage(): ImageFrame? {
        synchronized(secondary!!) {
            val image: Image? = try {
                (primary as ImageReader).acquireNextImage()
            } catch (e: RuntimeException) {
                if (!"ImageReaderContext is not initialized".equals(e.message)) {
                    throw e
                }
                null
            }
            if (image != null) {
                return AndroidImageFrame(image)
            }
        }
        return null
    }

    override fun getHeight(): Int = synchronized(secondary!!) {
        (primary as ImageReader).height
    }

    override fun getSurface(): Surface = synchronized(secondary!!) {
        (primary as ImageReader).surface
    }

    override fun getWidth(): Int = synchronized(secondary!!) {
        (primary as ImageReader).width
    }

    /**
     * Flag serves as an in-progress guard: a second call while one runs throws, and the finally
     * block clears the flag even when the prompt or the checks fail.
     */
    suspend fun authenticateCipher(
        cipher: Cipher,
        options: AuthenticationOptions,
    ): Any? {
        // This check sits before the try, so a rejected call leaves the flag of the running call
        // untouched.
        if (flag) throw AuthenticationException("Authentication is already in progress", 0)
        flag = true
        try {
            ensureBiometricsAvailable()
            val moduleRegistry = (secondary as AppContextHolder).modules
            // The prompt needs a current activity of the expected host type; without one, for
            // example when the app is in the background, the call fails before any prompt is
            // shown.
            val activity = (moduleRegistry.get(ReactContextModule::class.java)!! as ReactContextModule)
                .reactContext.currentActivity as? PromptHostActivity
                ?: throw AuthenticationException(
                    "Cannot display biometric prompt when the app is not in the foreground",
                    0
                )

            val crypto = BiometricPromptRunner(
                activity,
                primary as ReactApplicationContext,
                options.title,
                options.cancelLabel
            )

            // The prompt block runs on the immediate main dispatcher and its result is returned
            // unchanged for getAuthenticatedCipher to cast.
            return suspendCoroutineUninterceptedOrReturn {
                CoroutineBuildersKt.withContext(
                    MainDispatcherHolder.dispatcher.immediate,
                    AuthenticatePromptBlock(crypto, cipher, null, 10),
                    ContinuationLike.of(it)
                )
            }
        } finally {
            flag = false
        }
    }

    suspend fun getAuthenticatedCipher(
        cipher: Cipher,
        authOptions: AuthenticationOptions,
    ): Cipher? {
        // When authentication isn't required, the input cipher is returned as is. Otherwise only
        // the cipher carried by the prompt result's crypto object is returned, and a missing
        // object or cipher throws.
        if (!authOptions.requireAuthentication) {
            return cipher
        }
        val result = authenticateCipher(cipher, authOptions)
        val cryptoObject = (result as PromptResult).cryptoObject
        if (cryptoObject != null) {
            val authenticatedCipher = cryptoObject.cipher as Cipher?
            if (authenticatedCipher != null) {
                return authenticatedCipher
            }
        }
        throw AuthenticationException("Couldn't get cipher from authentication result", 0)
    }

    fun ensureBiometricsAvailable() {
        val context = primary as ReactApplicationContext
        // Each status below maps to a specific AuthenticationException: -2 unsupported, -1
        // unknown, 15 update required, 11 nothing enrolled, and 12 ends at the hardware error at
        // the bottom.
        val status = BiometricAvailability(BiometricContext(context)).canAuthenticate(15)
        if (status == -2) {
            throw AuthenticationException("Biometric authentication is unsupported", 0)
        }
        if (status == -1) {
            throw AuthenticationException("Biometric authentication status is unknown", 0)
        }
        if (status != 1) {
            if (status == 15) {
                throw AuthenticationException("An update is required before the biometrics can be used", 0)
            }
            if (status == 11) {
                throw AuthenticationException("No biometrics are currently enrolled", 0)
            }
            if (status != 12) {
                return
            }
        }
        throw AuthenticationException(
            "No hardware available for biometric authentication. Use expo-local-authentication to check if the device supports it",
            0
        )
    }

    /**
     * Constraints start as the device's supported ranges, narrowed by every range already
     * attached. Use cases are taken in priority order and grouped as fully specified, partially
     * specified and unspecified, then resolved in that group order. Each pick narrows the
     * constraints again. The result maps each config to its range in processing order, and an
     * unresolvable config throws IllegalArgumentException.
     */
    fun resolveDynamicRanges(
        attachedSurfaces: ArrayList<*>,
        useCaseConfigs: List<*>,
        priorityOrder: List<*>,
    ): LinkedHashMap<UseCaseSettings, DynamicRangeProfile>? {
        val profiles = secondary as RangeProfilesWrapper
        val existingRanges = LinkedHashSet<DynamicRangeProfile>()
        for (surface in attachedSurfaces) {
            existingRanges.add((surface as AttachedSurface).dynamicRange)
        }
        val supportedRanges = (profiles.profiles as RangeProfiles).supportedRanges()
        val constraints: MutableSet<DynamicRangeProfile> = CollectionCopies.toMutableSetCopy(supportedRanges)
        val iterator = existingRanges.iterator()
        while (iterator.hasNext()) {
            updateConstraints(constraints, iterator.next(), profiles)
        }
        val fullySpecified = ArrayList<UseCaseSettings>()
        val partiallySpecified = ArrayList<UseCaseSettings>()
        val unspecified = ArrayList<UseCaseSettings>()
        for (index in priorityOrder) {
            // priorityOrder holds indices into useCaseConfigs, not configs themselves.
            val config = useCaseConfigs[(index as Number).toInt()] as UseCaseSettings
            val requested = config.requestedDynamicRange()
            if (requested == DynamicRangeProfile.UNSPECIFIED) {
                unspecified.add(config)
                continue
            }
            val encoding = requested.encoding
            val bitDepth = requested.bitDepth
            // A request is fully specified when its encoding isn't 2 and its encoding and bit
            // depth are both zero or both non-zero. For example, encoding 1 with bit depth 0 goes
            // to the partial group, as does any encoding 2 request.
            if (encoding != 2 && (encoding == 0 || bitDepth != 0) && (encoding != 0 || bitDepth == 0)) {
                fullySpecified.add(config)
                continue
            }
            partiallySpecified.add(config)
        }
        val resolved = LinkedHashMap<UseCaseSettings, DynamicRangeProfile>()
        val newlyResolved = LinkedHashSet<DynamicRangeProfile>()
        val ordered = ArrayList<UseCaseSettings>()
        ordered.addAll(fullySpecified)
        ordered.addAll(partiallySpecified)
        ordered.addAll(unspecified)
        for (config in ordered) {
            val requested = config.requestedDynamicRange()
            val useCaseName = config.retrieveOption(ConfigOptions.TARGET_NAME) as String
            var resolvedRange: DynamicRangeProfile? = null
            run resolve@{
                // A fully specified request is accepted only if it is still inside the
                // constraints; otherwise it stays null and the throw below fires.
                if (requested.isFullySpecified()) {
                    resolvedRange = if (constraints.contains(requested)) requested else null
                } else {
                    val encoding = requested.encoding
                    val bitDepth = requested.bitDepth
                    val defaultRange = DynamicRangeProfile.STANDARD
                    // STANDARD is the default result. For encoding 1 with bit depth 0 it is also
                    // the only option, and only while the constraints still allow it.
                    resolvedRange = defaultRange
                    if (encoding == 1 && bitDepth == 0) {
                        if (!constraints.contains(defaultRange)) {
                            resolvedRange = null
                        }
                    } else {
                        // Search order: ranges of already attached surfaces, then ranges resolved
                        // earlier in this call, then STANDARD, then the 10-bit defaults, then any
                        // fitting constraint.
                        var candidate = findCompatible(requested, existingRanges, constraints)
                        if (candidate != null) {
                            if (CameraLog.isDebugEnabled("CXCP")) {
                                Log.d(
                                    "CXCP",
                                    "DynamicRangeResolver: Resolved dynamic range for use case " + useCaseName +
                                        " from existing attached surface.\n" + requested + "\n->\n" + candidate
                                )
                            }
                            resolvedRange = candidate
                        } else {
                            candidate = findCompatible(requested, newlyResolved, constraints)
                            if (candidate == null) {
                                // When STANDARD fits, resolvedRange keeps the default set above.
                                if (isCompatibleWithConstraints(requested, defaultRange, constraints)) {
                                    if (CameraLog.isDebugEnabled("CXCP")) {
                                        Log.d(
                                            "CXCP",
                                            "DynamicRangeResolver: Resolved dynamic range for use case " + useCaseName +
                                                " to no compatible HDR dynamic ranges.\n" + requested + "\n->\n" + defaultRange
                                        )
                                    }
                                } else {
                                    // The 10-bit defaults are tried only for encoding 2 requests
                                    // with bit depth 10 or 0. The recommended range (API 33+) is
                                    // inserted before REQUIRED_10_BIT, so it wins when both fit.
                                    if (encoding == 2 && (bitDepth == 10 || bitDepth == 0)) {
                                        val tenBitDefaults = LinkedHashSet<DynamicRangeProfile>()
                                        val recommended: DynamicRangeProfile?
                                        if (Build.VERSION.SDK_INT >= 33) {
                                            recommended = ApiCompat.getDynamicRangeProfile(primary as CharacteristicsSource)
                                            if (recommended != null) {
                                                tenBitDefaults.add(recommended)
                                            }
                                        } else {
                                            recommended = null
                                        }
                                        tenBitDefaults.add(DynamicRangeProfile.REQUIRED_10_BIT)
                                        val defaultCandidate = findCompatible(requested, tenBitDefaults, constraints)
                                        if (defaultCandidate != null) {
                                            if (CameraLog.isDebugEnabled("CXCP")) {
                                                Log.d(
                                                    "CXCP",
                                                    StringHelpers.startBuilder(
                                                        "DynamicRangeResolver: Resolved dynamic range for use case ",
                                                        useCaseName,
                                                        "from "
                                                    ).append(if (defaultCandidate == recommended) "recommended" else "required")
                                                        .append(" 10-bit supported dynamic range.\n").append(requested)
                                                        .append("\n->\n").append(defaultCandidate).toString()
                                                )
                                            }
                                            resolvedRange = defaultCandidate
                                            return@resolve
                                        }
                                    }
                                    // Takes the first fully specified constraint other than
                                    // STANDARD that is compatible. A constraint that isn't fully
                                    // specified reports a failed state and ends the whole call
                                    // with null.
                                    for (constrained in constraints) {
                                        if (constrained.isFullySpecified()) {
                                            if (constrained == defaultRange || !isCompatible(requested, constrained)) {
                                                continue
                                            }
                                            if (CameraLog.isDebugEnabled("CXCP")) {
                                                Log.d(
                                                    "CXCP",
                                                    "DynamicRangeResolver: Resolved dynamic range for use case " + useCaseName +
                                                        " from validated dynamic range constraints or supported HDR dynamic ranges.\n" +
                                                        requested + "\n->\n" + constrained
                                                )
                                            }
                                            resolvedRange = constrained
                                            return@resolve
                                        }
                                        SelectionAdjustmentPolicy.failState("Candidate dynamic range must be fully specified.")
                                        return null
                                    }
                                    // Nothing fit, so the throw below fires for this config.
                                    resolvedRange = null
                                }
                            } else {
                                if (CameraLog.isDebugEnabled("CXCP")) {
                                    Log.d(
                                        "CXCP",
                                        "DynamicRangeResolver: Resolved dynamic range for use case " + useCaseName +
                                            " from concurrently bound use case.\n" + requested + "\n->\n" + candidate
                                    )
                                }
                                resolvedRange = candidate
                            }
                        }
                    }
                }
            }
            val range = resolvedRange ?: throw IllegalArgumentException(
                "Unable to resolve supported dynamic range. The dynamic range may not be supported on the device or may not be allowed concurrently with other attached use cases.\nUse case:\n  " +
                    (config.retrieveOption(ConfigOptions.TARGET_NAME) as String) + "\nRequested dynamic range:\n  " + requested +
                    "\nSupported dynamic ranges:\n  " + supportedRanges +
                    "\nConstrained set of concurrent dynamic ranges:\n  " + constraints
            )
            // Narrowing after every pick keeps later configs compatible with all earlier ones;
            // updateConstraints throws if the narrowing would leave nothing.
            updateConstraints(constraints, range, profiles)
            resolved[config] = range
            // Only ranges not already on attached surfaces are recorded, since attached ones are
            // searched first anyway.
            if (!existingRanges.contains(range)) {
                newlyResolved.add(range)
            }
        }
        return resolved
    }

    /**
     * Returns false only when primary is set, other exists, the flags match and both selections
     * have the same start and end offsets; for example, 3..7 against 3..7 with equal flags returns
     * false.
     */
    fun shouldRecompute(other: VariantHolder?): Boolean {
        if (primary != null && other != null && flag == other.flag) {
            val info = secondary as SelectionInfo
            val otherInfo = other.secondary as SelectionInfo
            if (info.startOffset == otherInfo.startOffset && info.endOffset == otherInfo.endOffset) {
                return false
            }
        }
        return true
    }

    fun enqueue(operation: PendingOperation) {
        // Locks on primary, which must be non-null; the deque is created on the first enqueue.
        synchronized(primary!!) {
            if (secondary == null) {
                secondary = ArrayDeque<PendingOperation>()
            }
            @Suppress("UNCHECKED_CAST")
            (secondary as ArrayDeque<PendingOperation>).add(operation)
        }
    }

    /**
     * Flag marks a drain in progress, so a concurrent caller returns at once and operations run
     * one at a time in FIFO order. A holder that never had anything enqueued returns immediately.
     */
    fun drain(target: OperationTarget) {
        synchronized(primary!!) {
            if (secondary == null || flag) {
                return
            }
            flag = true
        }
        while (true) {
            // Each operation is taken under the lock but executed outside it, so enqueue is never
            // blocked by a running operation.
            val operation = synchronized(primary!!) {
                val next = (secondary as ArrayDeque<*>).poll() as PendingOperation?
                if (next == null) {
                    // Flag is cleared under the same lock that saw the empty queue, so an
                    // operation enqueued afterwards waits for the next drain rather than being
                    // stranded behind a drain that is still marked running.
                    flag = false
                    return
                }
                next
            }
            operation.execute(target)
        }
    }

    /**
     * Scans the event's changes for the first one whose id matches. An absent pointer counts as
     * not pressed.
     */
    fun isPointerPressed(pointerId: Long): Boolean {
        val changes = (secondary as PointerEvent).changes as List<*>
        val size = changes.size
        var i = 0
        var match: Any?
        while (true) {
            if (i >= size) {
                match = null
                break
            }
            match = changes[i]
            if (PointerIds.equal((match as PointerChange).id, pointerId)) {
                break
            }
            i++
        }
        val change = match as PointerChange?
        if (change != null) {
            return change.pressed
        }
        return false
    }

    /**
     * Tags 9, 10, 12 and 14 have their own formats; every other tag falls back to the default
     * object string.
     */
    override fun toString(): String {
        when (tag) {
            9 -> return "JavaTypeEnhancementState(jsr305=" + (primary as Jsr305Settings) +
                ", getReportLevelForAnnotation=" + (secondary as ReportLevelProvider) + ")"
            10 -> {
                val builder = StringBuilder("[uuid='")
                builder.append(BinaryFormat.formatUuid(primary as UUID))
                return BuilderUtils.appendAndClose(
                    builder,
                    if (flag) "', hexValue=" + BinaryFormat.toHex(secondary as ByteArray) else "'",
                    ']'
                )
            }
            // Prints the size of the weak set in primary and flag as the paused state; requests
            // held only in secondary are not counted.
            12 -> return StringHelpers.appendBooleanAndClose(
                StringBuilder().append(super.toString()).append("{numRequests=")
                    .append((primary as Set<*>).size).append(", isPaused="),
                flag,
                "}"
            )
            14 -> {
                val isStartHandle = flag
                // Crossed status is derived from the selection offsets at call time, not stored.
                val crossed = crossedStatus()
                val info = secondary as SelectionInfo
                return "SingleSelectionLayout(isStartHandle=" + isStartHandle + ", crossed=" + crossed +
                    ", info=\n\t" + info + ")"
            }
            else -> return super.toString()
        }
    }

    /**
     * Tag 11 teardown: the channel is closed with a cancellation cause and then the launched job
     * is cancelled.
     */
    fun cancel() {
        (primary as EventChannel).close(CancellationException("onBack cancelled"), true)
        (secondary as CancellableJob).cancel(null)
    }

    /**
     * A null request counts as removed. Otherwise the request is removed from both the weak set
     * and the strong set, and clear() runs only if it was found in either one; for example, a
     * request present in just the weak set still returns true and is cleared.
     */
    fun clearAndRemove(request: TrackedRequest?): Boolean {
        var removed = true
        if (request == null) {
            return true
        }
        @Suppress("UNCHECKED_CAST")
        val removedFromWeak = (primary as MutableSet<Any>).remove(request)
        @Suppress("UNCHECKED_CAST")
        if (!(secondary as HashSet<Any>).remove(request) && !removedFromWeak) {
            removed = false
        }
        if (removed) {
            request.clear()
        }
        return removed
    }

    /**
     * Start 2 and end 5 gives NOT_CROSSED, 5 and 2 gives CROSSED, and equal offsets give
     * COLLAPSED.
     */
    fun crossedStatus(): CrossStatus {
        val info = secondary as SelectionInfo
        val start = info.startOffset
        val end = info.endOffset
        if (start < end) {
            return CrossStatus.NOT_CROSSED
        }
        if (start > end) {
            return CrossStatus.CROSSED
        }
        return CrossStatus.COLLAPSED
    }

    fun registerNetworkCallback() {
        // Registers only when no callback is registered yet and the set in secondary is non-empty.
        if (!flag && !(secondary as HashSet<*>).isEmpty()) {
            val monitor = primary as NetworkMonitor
            val supplier = monitor.connectivitySupplier as MemoizedSupplier
            val activeNetwork: Network? = (supplier.get() as ConnectivityManager).activeNetwork
            var registered = false
            // Connectivity is seeded from the current active network before registering, so
            // isConnected is meaningful even before the first callback.
            monitor.isConnected = activeNetwork != null
            try {
                (supplier.get() as ConnectivityManager)
                    .registerDefaultNetworkCallback(monitor.networkCallback as DefaultNetworkCallback)
                registered = true
            } catch (e: RuntimeException) {
                if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e)
                }
            }
            // Flag keeps the outcome, so a failed registration is retried on the next call while a
            // successful one is not repeated.
            flag = registered
        }
    }

    companion object {
        /**
         * Volatile so the unlocked first check in getInstance sees a fully built holder.
         */
        @Volatile
        @JvmField
        var instance: VariantHolder? = null

        /**
         * Requires non-empty constraints. An empty capture-constraint set for the range leaves the
         * constraints unchanged; otherwise they are intersected in place.
         */
        @JvmStatic
        fun updateConstraints(
            constraints: MutableSet<DynamicRangeProfile>,
            dynamicRange: DynamicRangeProfile,
            profiles: RangeProfilesWrapper,
        ) {
            StateChecks.check("Cannot update already-empty constraints.", !constraints.isEmpty())
            val captureConstraints = (profiles.profiles as RangeProfiles).captureConstraintsFor(dynamicRange)
            if (!captureConstraints.isEmpty()) {
                // The copy is taken before retainAll so the error message can show the constraints
                // as they were before the failed intersection.
                val previous = CollectionCopies.toSetCopy(constraints)
                constraints.retainAll(captureConstraints)
                if (constraints.isEmpty()) {
                    val message = "Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  " +
                        dynamicRange + "\nConstraints:\n  " + captureConstraints + "\nExisting constraints:\n  " + previous
                    throw IllegalArgumentException(message)
                }
            }
        }

        /**
         * The candidate must be fully specified. A requested encoding of 2 rejects candidate
         * encoding 1, requested encodings 0 or 2 accept any other encoding, and any other
         * requested encoding must match exactly. A requested bit depth of 0 matches any depth; for
         * example, request (2, 10) against candidate (3, 10) is compatible, but against (1, 10) it
         * is not.
         */
        @JvmStatic
        fun isCompatible(requested: DynamicRangeProfile, candidate: DynamicRangeProfile): Boolean {
            val fullySpecified = candidate.isFullySpecified()
            val candidateEncoding = candidate.encoding
            if (fullySpecified) {
                val requestedEncoding = requested.encoding
                if ((requestedEncoding != 2 || candidateEncoding != 1) &&
                    (requestedEncoding == 2 || requestedEncoding == 0 || requestedEncoding == candidateEncoding)
                ) {
                    val requestedBitDepth = requested.bitDepth
                    if (requestedBitDepth == 0 || requestedBitDepth == candidate.bitDepth) {
                        return true
                    }
                }
                return false
            }
            // A candidate that isn't fully specified reports a failed state and is treated as
            // incompatible.
            SelectionAdjustmentPolicy.failStateFor(candidate, " not actually fully specified.", "Fully specified range ")
            return false
        }

        @JvmStatic
        fun isCompatibleWithConstraints(
            requested: DynamicRangeProfile,
            candidate: DynamicRangeProfile,
            constraints: Set<DynamicRangeProfile>,
        ): Boolean {
            // Membership in the constraints is checked first; only members go on to the encoding
            // and bit-depth test.
            if (!constraints.contains(candidate)) {
                if (CameraLog.isDebugEnabled("CXCP")) {
                    Log.d(
                        "CXCP",
                        "DynamicRangeResolver: Candidate Dynamic range is not within constraints.\nDynamic range to resolve:\n  " +
                            requested + "\nCandidate dynamic range:\n  " + candidate
                    )
                }
                return false
            }
            return isCompatible(requested, candidate)
        }

        /**
         * Returns the first candidate, in the set's insertion order, that passes the constraint
         * and compatibility checks. A request with encoding 1 never matches, and candidates with
         * encoding 1 are skipped. A candidate that isn't fully specified stops the search with
         * null.
         */
        @JvmStatic
        fun findCompatible(
            requested: DynamicRangeProfile,
            candidates: LinkedHashSet<DynamicRangeProfile>,
            constraints: Set<DynamicRangeProfile>,
        ): DynamicRangeProfile? {
            if (requested.encoding != 1) {
                for (candidate in candidates) {
                    val encoding = candidate.encoding
                    if (candidate.isFullySpecified()) {
                        if (encoding == 1 || !isCompatibleWithConstraints(requested, candidate, constraints)) {
                            continue
                        }
                        return candidate
                    }
                    SelectionAdjustmentPolicy.failState("Fully specified DynamicRange must have fully defined encoding.")
                    return null
                }
            }
            return null
        }

        /**
         * Double-checked lazy singleton; it is built from the application context rather than the
         * caller's context.
         */
        @JvmStatic
        fun getInstance(context: Context): VariantHolder? {
            if (instance == null) {
                synchronized(VariantHolder::class.java) {
                    if (instance == null) {
                        instance = VariantHolder(context.applicationContext)
                    }
                }
            }
            return instance
        }
    }
}
