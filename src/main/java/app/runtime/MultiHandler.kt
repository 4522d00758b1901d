/*
 * Routes many unrelated callbacks through one class: each constructor fixes the integer `type` and
 * puts one object in `target`, and every method casts `target` to the kind it needs. A caller must
 * only invoke methods that match the constructor it used, or the cast fails with
 * ClassCastException. The largest path handles DASH manifest loading with `type` 6. It retries
 * loads that failed, decides whether a newly loaded manifest is current, and then resolves the
 * server clock from the manifest's UTC timing element before processing. The other types complete
 * method-channel replies through a latch, build platform content info, update a shared state
 * holder by compare-and-set, and finish HLS track preparation.
 */
package app.runtime

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.SparseIntArray
import android.view.ContentInfo
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.LaunchedFragmentInfo
import androidx.fragment.app.FragmentManagerImpl
import androidx.lifecycle.Observer
import base.Monitor
import callbacks.CredentialClient
import callbacks.TaskResultCallback
import collection.Pool
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.GmsClient
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.e_2
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.TaskCompletionSource
import common.HandlerRegistry
import common.Messenger
import compat.ContentBuilder
import compat.ContentPayload
import config.MediaConfig
import credentials.CredentialRequest
import dash.DashSource
import dash.IsoDateParser
import dash.StaleManifestException
import dash.UtcCallback
import datasource.CleartextException
import datasource.DataSourceException
import drm.DrmManager
import drm.DrmSessionSource
import flow.StateHolder
import gms.PlayServicesAvailability
import gms.PlayServicesInfo
import handlers.TypeHandler
import hls.HlsPeriod
import inject.ContextModule
import inject.ValueProvider
import inputcontent.PlatformInputContent
import loading.Loadable
import loading.Loader
import loading.LoaderCallback
import loading.ParsingLoadable
import loading.UnexpectedLoaderException
import manifest.Manifest
import markers.Symbols
import media.MalformedDataException
import media.MediaEntry
import media.TrackGroup
import ntp.NtpClient
import options.SourceOptions
import platform.PlatformContentInfo
import playback.SessionSource
import plugin.MethodCall
import plugin.MethodCallHandler
import plugin.MethodChannel
import plugin.MethodResult
import plugin.StandardMethodCodec
import plugins.PluginStub
import policy.RetryDecision
import registry.SharedRegistry
import restoration.RestorationHandler
import result.ActivityOutcome
import result.ResultCallback
import services.ClientOptions
import source.ContinueLoadingCallback
import source.LoadEvent
import source.SequenceableSource
import source.TrackGroupList
import state.DataState
import state.FinalState
import state.ReadFailure
import state.StoreState
import state.UninitializedState
import support.ChannelReply
import support.ContentInfoCalls
import support.InputContentRecord
import text.EditTextAdapter
import types.TypeIndex
import ui.ContentCallback
import util.Logger
import util.MediaUtil
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ConcurrentModificationException
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

class MultiHandler : RemoteCall<Any?, Any?>,
    MethodCallHandler,
    LoaderCallback,
    ContinueLoadingCallback,
    MethodResult,
    ContentBuilder,
    SessionSource,
    ValueProvider,
    Observer<Any?>,
    ResultCallback,
    e_2,
    ContentCallback
{
    // Selects the branch in dispatchLoad, onLoadError, onLoadCompleted and onMethodCall; set once
    // by the constructor, and some constructors fix it (2, 4, 10, 14, 16, 26).
    @JvmField
    val type: Int

    // Object that the methods cast and act on; its class depends on the constructor used, and it
    // stays null for the (type, dummy) and Messenger constructors.
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Static slot shared by all callers; starts out null.
         */
        @JvmField
        var instance: MultiHandler? = null

        /**
         * Returns the platform client if playEnabled is true, if the availability check gives any
         * nonzero result, or if Play services classes cannot be loaded; only a zero result with
         * playEnabled false yields the Play services client.
         */
        @JvmStatic
        fun createService(context: Context, playEnabled: Boolean, fallbackListener: ClientListener): ServiceClient {
            if (playEnabled) {
                return PlatformClient(context, fallbackListener)
            }
            try {
                if (PlayServicesAvailability.INSTANCE.checkAvailability(context, PlayServicesInfo.MIN_VERSION) != 0) {
                    return PlatformClient(context, fallbackListener)
                }
            } catch (e: NoClassDefFoundError) {
                // A device without the Play services library fails class loading here; it falls
                // back to the platform client instead of crashing.
                return PlatformClient(context, fallbackListener)
            }
            return PlayServicesClient(context, fallbackListener)
        }

        @JvmStatic
        fun createSource(mediaItem: MediaConfig): DrmSessionSource {
            SourceOptions()
            HashMap<Any?, Any?>()
            throw NullPointerException()
        }

        // Counts the groups of the given size that the items fill; one more for the leftover items of a partial group
        @JvmStatic
        fun countGroups(items: Int, groupSize: Int): Int {
            var itemsInGroup = 0
            var groups = 0

            for (i in 0 until items) {
                itemsInGroup++
                if (itemsInGroup == groupSize) {
                    groups++
                    itemsInGroup = 0
                } else if (itemsInGroup > groupSize) {
                    // Reached only when groupSize is zero or negative, since otherwise the count
                    // resets on reaching groupSize; then each item adds a group and the leftover
                    // adds one more, so 3 items with size 0 give 4.
                    groups++
                    itemsInGroup = 1
                }
            }

            // The trailing count is always below the group size here, because reaching it resets
            // the count to zero. Leftover items make one more group. For example, 5 items in groups
            // of 2 give 3 groups, and 4 items give 2.
            return if (itemsInGroup > 0) groups + 1 else groups
        }
    }

    // The Boolean only tells this overload apart from the (type) constructor; target stays null.
    constructor(type: Int, dummy: Boolean) {
        this.type = type
    }

    // The client is not kept; accept later sends the stored request, so this overload must be
    // paired with the type-2 path.
    constructor(client: CredentialClient, request: CredentialRequest) {
        type = 2
        target = request
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    // checkNotNull throws before anything is stored, so a type-10 handler never holds null
    // options.
    constructor(options: ClientOptions) {
        type = 10
        Preconditions.checkNotNull(options)
        target = options
    }

    // Chooses the target by type: 7 a concurrent map, 8 a plain object usable as a lock, 12 a
    // sparse int array, 18 a pool, 20 the shared registry, 22 a state holder, and any other value
    // a copy-on-write list.
    constructor(type: Int) {
        this.type = type
        when (type) {
            7 -> target = ConcurrentHashMap<Any, Any>()
            8 -> target = Any()
            12 -> target = SparseIntArray()
            18 -> target = Pool(13)
            20 -> {
                // Double-checked locking: the unsynchronized test skips the lock once the registry
                // exists, and the second test inside the lock stops two threads from each creating
                // one.
                if (SharedRegistry.instance == null) {
                    synchronized(SharedRegistry.LOCK) {
                        if (SharedRegistry.instance == null) SharedRegistry.instance = SharedRegistry()
                    }
                }
                val registry = SharedRegistry.instance
                    ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
                target = registry
                val handlerRegistry = HandlerRegistry()
                val key: Int = TypeIndex.ordinalOf(1)
                val handler = TypeHandler(13)
                handlerRegistry.entries.put(key, handler)
            }
            // getState and setState expect the holder to start at UninitializedState, which
            // setState treats as replaceable by any new state.
            22 -> target = StateHolder(UninitializedState.INSTANCE)
            else -> target = CopyOnWriteArrayList<Any?>()
        }
    }

    // Registers a RestorationHandler on the restoration channel with the standard codec; the
    // channel is not stored, and target stays null.
    constructor(messenger: Messenger) {
        type = 4
        val channel = MethodChannel(messenger, "flutter/restoration", StandardMethodCodec.INSTANCE, null)
        channel.setMethodCallHandler(RestorationHandler(this, 4))
    }

    constructor(text: EditText) {
        type = 26
        target = EditTextAdapter(text)
    }

    // The platform input-content class is used only on API 25 and above; older devices get a plain
    // record holding the same three values.
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
        type = 16
        if (Build.VERSION.SDK_INT >= 25) {
            target = PlatformInputContent(contentUri, description, linkUri)
        } else {
            target = InputContentRecord(contentUri, description, linkUri, 15)
        }
    }

    // setExtras, setLinkUri, setSource and build all cast target to ContentInfo.Builder, so they
    // work only on a handler made by this constructor.
    constructor(data: ClipData, flags: Int) {
        type = 14
        target = ContentInfoCalls.newBuilder(data, flags)
    }

    private fun reportProgress(mediaItem: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {}

    // Needs a target set by the credential constructor; the task source completes when the service
    // answers through the TaskResultCallback.
    override fun accept(client: Any?, taskSource: TaskCompletionSource<Any?>) {
        val credentialClient: GmsClient = client as zzp
        val handler = TaskResultCallback(taskSource)
        (credentialClient.service as zzs).zzc(handler, target as CredentialRequest)
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoCalls.setExtras(target as ContentInfo.Builder, extras)
    }

    override fun build(): ContentPayload {
        // Wraps the built platform ContentInfo in the shared payload type so callers do not touch
        // the platform class directly.
        return ContentPayload(PlatformContentInfo((target as ContentInfo.Builder).build()))
    }

    override fun attach(sampleSource: SequenceableSource?) {
        // Target must be an HlsPeriod; the period's own callback is told to continue loading it.
        val period = target as HlsPeriod
        period.callback.attach(period)
    }

    // Acts only on a non-null value and a fragment that shows a dialog; it moves the fragment's
    // view into its dialog and returns early after doing so.
    override fun onChanged(value: Any?) {
        if (value != null) {
            val fragment = target as DialogFragment
            if (fragment.mShowsDialog) {
                val view = fragment.requireView()
                // A view already placed in a container cannot also become a dialog's content, so
                // this fails early rather than failing later inside setContentView.
                if (view.parent != null) {
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                }
                if (fragment.mDialog != null) {
                    if (FragmentManager.isLoggingEnabled(Log.DEBUG)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.mDialog)
                    }
                    fragment.mDialog.setContentView(view)
                    return
                }
            }
        }
    }

    // Only type 6 acts: a canceled manifest load is handed to the DASH source; every other type
    // ignores the event.
    override fun dispatchLoad(mediaLoadData: Loadable?, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        when (type) {
            6 -> {
                val loadable = mediaLoadData as ParsingLoadable
                (target as DashSource).handleLoadCanceled(loadable, loadDurationMs)
                return
            }
            else -> return
        }
    }

    // error, notImplemented and success all count down the same latch, so a thread waiting on the
    // reply resumes whichever way the call ends.
    override fun error(code: String?, message: String?, details: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoCalls.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun onIntentSenderResult(result: Any?) {
        val activityResult = result as ActivityOutcome
        val fragmentManager: FragmentManager = target as FragmentManagerImpl
        // pollFirst takes the oldest launch record, so results are matched to launches in the
        // order they were started.
        val launchedInfo = fragmentManager.mLaunchedFragments.pollFirst() as LaunchedFragmentInfo?
        if (launchedInfo == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this)
            return
        }
        val who = launchedInfo.mWho
        val fragment = fragmentManager.mFragmentStore.findFragmentByWho(who)
        // The fragment may have been removed since the launch; the result is then logged and
        // dropped.
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who)
            return
        }
        val resultCode = activityResult.resultCode
        fragment.onActivityResult(launchedInfo.mRequestCode, resultCode, activityResult.data)
    }

    override fun get(): Any {
        // Reads the package name through the context module; a null name is turned into an
        // explicit NullPointerException.
        val packageName = ((target as ContextModule).context as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    override fun onLoadError(mediaItem: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException, count: Int): RetryDecision {
        // For type 6 the result is a retry decision for the manifest load; any other type reports
        // the error to the UTC callback's source and never retries.
        return when (type) {
            6 -> {
                val loadable = mediaItem as ParsingLoadable
                val source = target as DashSource
                val eventInfo = LoadEvent(loadDurationMs)
                // Parse, missing-file, cleartext and loader errors, and causes reporting an out-of-range position, are not retried
                var retryDelayMs = -9223372036854775807L
                if (error !is MalformedDataException && error !is FileNotFoundException && error !is CleartextException
                    && error !is UnexpectedLoaderException) {
                    // Walks the whole cause chain; a match leaves cause non-null, which keeps the
                    // delay at the no-retry value.
                    var cause: Throwable? = error
                    while (cause != null) {
                        if (cause is DataSourceException && cause.reason == 2008) {
                            break
                        }
                        cause = cause.cause
                    }
                    if (cause == null) {
                        // The delay grows by a second per attempt and is capped: count 1 gives 0
                        // ms, count 3 gives 2000 ms, and count 7 or more gives 5000 ms.
                        retryDelayMs = minOf((count - 1) * 1000, 5000).toLong()
                    }
                }
                // The sentinel delay still being set means a fatal, non-retried error; otherwise
                // the load is retried after the computed delay.
                val action: RetryDecision = if (retryDelayMs == -9223372036854775807L) {
                    Loader.DONT_RETRY_FATAL
                } else {
                    RetryDecision(0, retryDelayMs, false)
                }
                // The dispatched error is marked as canceled exactly when no retry follows.
                val wasCanceled = !action.isRetry()
                source.eventDispatcher.loadError(eventInfo, loadable.type, error, wasCanceled)
                action
            }
            else -> {
                (target as UtcCallback).source.onTimestampError(error)
                Loader.DONT_RETRY
            }
        }
    }

    override fun onLoadCompleted(mediaLoadData: Loadable?, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        when (type) {
            6 -> {
                val loadable = mediaLoadData as ParsingLoadable
                val source = target as DashSource
                val eventInfo = LoadEvent(loadDurationMs)
                source.eventDispatcher.loadCompleted(eventInfo, loadable.type)
                val newManifest = loadable.result as Manifest
                val oldManifest = source.manifest
                // Counts old periods that start before the first period of the new manifest; they
                // count as removed. For example, old starts 0, 10, 20 against a new start of 10
                // give 1.
                val oldPeriodCount = if (oldManifest == null) 0 else oldManifest.periods.size
                val newStartMs = newManifest.getPeriod(0).startMs
                var removedPeriodCount = 0
                while (removedPeriodCount < oldPeriodCount && source.manifest.getPeriod(removedPeriodCount).startMs < newStartMs) {
                    removedPeriodCount++
                }
                if (newManifest.dynamic) {
                    var upToDate = false
                    // If more old periods remain than the new manifest holds, the new one lags
                    // behind and is treated as not up to date.
                    if (oldPeriodCount - removedPeriodCount > newManifest.periods.size) {
                        Logger.warn("DashMediaSource", "Loaded out of sync manifest")
                    } else {
                        val expiredPublishTimeUs = source.expiredPublishTimeUs
                        // Publish time is in milliseconds and the expiry in microseconds, hence
                        // the factor 1000; the sentinel means no expiry has been set.
                        if (expiredPublishTimeUs == -9223372036854775807L || newManifest.publishTimeMs * 1000L > expiredPublishTimeUs) {
                            source.staleReloadAttempt = 0
                            upToDate = true
                        } else {
                            Logger.warn(
                                "DashMediaSource",
                                "Loaded stale dynamic manifest: " + newManifest.publishTimeMs + ", " + source.expiredPublishTimeUs
                            )
                        }
                    }
                    if (!upToDate) {
                        // The post-increment compares the old attempt count: with a minimum of 3,
                        // attempts 0, 1 and 2 reload after 0, 1000 and 2000 ms, and the fourth
                        // stale load sets a fatal error.
                        if (source.staleReloadAttempt++ < source.errorPolicy.getMinimumRetryCount(loadable.type)) {
                            val delayMs = minOf((source.staleReloadAttempt - 1) * 1000, 5000).toLong()
                            source.handler.postDelayed(source.refreshRunnable, delayMs)
                            return
                        }
                        source.fatalError = StaleManifestException()
                        return
                    }
                }
                source.manifest = newManifest
                // A pending load stays pending only for dynamic manifests; a static manifest
                // clears it.
                source.loadPending = source.loadPending and newManifest.dynamic
                // The start time is derived by subtracting the load duration from the completion
                // time.
                source.loadStartTimestampMs = elapsedRealtimeMs - loadDurationMs
                source.loadEndTimestampMs = elapsedRealtimeMs
                source.firstPeriodId += removedPeriodCount
                // The URI is replaced only if this load used the current one, compared by
                // reference, so a URI set meanwhile by another thread is kept; the manifest's own
                // location is preferred over the last opened URI.
                synchronized(source.manifestUriLock) {
                    if (loadable.dataSpec.uri === source.manifestUri) {
                        val location = source.manifest.location
                        source.manifestUri = location ?: loadable.dataSource.lastOpenedUri
                    }
                }
                val manifest = source.manifest
                // The clock offset is resolved only for dynamic manifests and only while it is
                // still the unset sentinel; otherwise the manifest is processed at once.
                if (manifest.dynamic && source.elapsedRealtimeOffsetMs == -9223372036854775807L) {
                    val utcTiming = manifest.utcTiming
                    if (utcTiming != null) {
                        val scheme = utcTiming.schemeIdUri
                        if (Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2014")
                            || Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2012")) {
                            try {
                                // With a direct scheme the element holds the time itself, so the
                                // offset is the parsed time minus the load end time; a parse
                                // failure is reported as a timing error.
                                source.elapsedRealtimeOffsetMs = MediaUtil.parseXsDateTime(utcTiming.value) - source.loadEndTimestampMs
                                source.processManifest(true)
                            } catch (e: MalformedDataException) {
                                source.onTimestampError(e)
                            }
                        } else if (Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2014")
                            || Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
                            // Loads the ISO date from the element's URI; the result reaches the
                            // source through the UtcCallback, not through this method.
                            val parser = IsoDateParser()
                            val dataSource = source.dataSource
                            val uri = Uri.parse(utcTiming.value)
                            val timingLoadable = ParsingLoadable(dataSource, uri, 5, parser)
                            val callback = UtcCallback(source)
                            source.loader.startLoading(timingLoadable, callback, 1)
                            val startInfo = LoadEvent(timingLoadable.dataSpec)
                            source.eventDispatcher.loadStarted(
                                startInfo, timingLoadable.type, -1, null, 0, null,
                                -9223372036854775807L, -9223372036854775807L
                            )
                        } else if (Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2014")
                            || Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                            val parser = ResponseParser(5)
                            val dataSource = source.dataSource
                            val uri = Uri.parse(utcTiming.value)
                            val timingLoadable = ParsingLoadable(dataSource, uri, 5, parser)
                            val callback = UtcCallback(source)
                            source.loader.startLoading(timingLoadable, callback, 1)
                            val startInfo = LoadEvent(timingLoadable.dataSpec)
                            source.eventDispatcher.loadStarted(
                                startInfo, timingLoadable.type, -1, null, 0, null,
                                -9223372036854775807L, -9223372036854775807L
                            )
                        } else if (Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2014")
                            || Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
                            // NTP schemes, and manifests with no UTC timing element at all, both
                            // resolve the offset by NTP.
                            source.loadNtpOffset()
                        } else {
                            source.onTimestampError(IOException("Unsupported UTC timing scheme"))
                        }
                    } else {
                        source.loadNtpOffset()
                    }
                } else {
                    source.processManifest(true)
                }
                return
            }
            else -> {
                val wrapper = target as UtcCallback
                // The initialized flag is read under the client's lock so the value from another
                // thread's initialization is seen.
                val initialized = synchronized(NtpClient.LOCK) {
                    NtpClient.initialized
                }
                if (!initialized) {
                    val cause = ConcurrentModificationException()
                    wrapper.source.onTimestampError(IOException(cause))
                } else {
                    wrapper.onResolved()
                }
                return
            }
        }
    }

    override fun setSource(flags: Int) {
        ContentInfoCalls.setFlags(target as ContentInfo.Builder, flags)
    }

    // Throws NullPointerException if localConfig is null; otherwise always returns
    // DrmManager.UNSUPPORTED.
    fun handle(mediaItem: MediaEntry): DrmManager {
        mediaItem.localConfig!!
        return DrmManager.UNSUPPORTED
    }

    fun getState(): StoreState? {
        val holder = target as StateHolder
        // The holder stores a marker object in place of null, so the marker is turned back into
        // null before the cast.
        val nullMarker = Symbols.NULL_MARKER
        val current = StateHolder.STATE_UPDATER.get(holder)
        return (if (current === nullMarker) null else current) as StoreState?
    }

    override fun notImplemented() {
        (target as CountDownLatch).countDown()
    }

    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        // Types 3 and 5 only cast the target and return without answering the result; any other
        // type dispatches on the method name.
        when (type) {
            3 -> target as Monitor
            5 -> target as PluginStub
            else -> {
                when (call.method) {
                    "isBackgroundModeEnabled" -> (result as ChannelReply).success(0)
                    "enableBackgroundMode" -> {
                        val enable = call.argument<Boolean>("enable")
                        (result as ChannelReply).success(0)
                    }
                    "getLocation" -> throw NullPointerException()
                    "requestService" -> throw NullPointerException()
                    "hasPermission" -> throw NullPointerException()
                    "changeNotificationOptions" -> try {
                        val channelName = call.argument<String>("channelName")
                        val title = call.argument<String>("title")
                        val iconName = call.argument<String>("iconName")
                        val subtitle = call.argument<String>("subtitle")
                        val description = call.argument<String>("description")
                        val onTapBringToFront = call.argument<Boolean>("onTapBringToFront")
                        val color = call.argument<String>("color")
                        if (color != null) {
                            // parseColor throws IllegalArgumentException for an unknown color
                            // string, which the catch below turns into an error reply.
                            Color.parseColor(color)
                        }
                        throw NullPointerException()
                    } catch (e: Exception) {
                        val message = "An unexpected error happened during notification options change:" + e.message
                        (result as ChannelReply).error("CHANGE_NOTIFICATION_OPTIONS_ERROR", message, null)
                    }
                    "serviceEnabled" -> try {
                        throw NullPointerException()
                    } catch (e: Exception) {
                        (result as ChannelReply)
                            .error("SERVICE_STATUS_ERROR", "Location service status couldn't be determined", null)
                    }
                    "requestPermission" -> throw NullPointerException()
                    "changeSettings" -> try {
                        throw NullPointerException()
                    } catch (e: Exception) {
                        val message = "An unexcepted error happened during location settings change:" + e.message
                        (result as ChannelReply).error("CHANGE_SETTINGS_ERROR", message, null)
                    }
                    else -> (result as ChannelReply).notImplemented()
                }
            }
        }
    }

    fun finalizeTracks() {
        val period = target as HlsPeriod
        // Each prepared wrapper calls this once; only the call that brings the pending count to
        // zero or below goes on to gather tracks.
        if (--period.pendingPrepareCount > 0) {
            return
        }
        var totalTracks = 0
        for (wrapper in period.sampleStreamWrappers) {
            wrapper.assertPrepared()
            totalTracks += wrapper.trackGroups.length
        }

        // Two passes size the array first and then fill it in wrapper order; wrappers with 2 and 3
        // groups give 5 slots, filled at indices 0–1 and 2–4.
        val trackGroups = arrayOfNulls<TrackGroup>(totalTracks)
        var index = 0
        for (wrapper in period.sampleStreamWrappers) {
            wrapper.assertPrepared()
            val groupCount = wrapper.trackGroups.length
            for (i in 0 until groupCount) {
                wrapper.assertPrepared()
                trackGroups[index] = wrapper.trackGroups.get(i)
                index++
            }
        }

        period.trackGroups = TrackGroupList(trackGroups)
        // The callback learns that the period is prepared only after the track groups have been
        // stored on it.
        period.callback.onPrepared(period)
    }

    fun setState(newState: StoreState) {
        var holder: StateHolder
        var expected: Any?
        var update: Any?
        do {
            holder = target as StateHolder
            update = Symbols.NULL_MARKER
            expected = StateHolder.STATE_UPDATER.get(holder)
            if (expected === update) {
                expected = null
            }
            var next = expected as StoreState?
            if (next !is ReadFailure && next != UninitializedState.INSTANCE) {
                if (next !is DataState) {
                    if (next !is FinalState) {
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    if (newState.version > next.version) {
                        next = newState
                    }
                }
            } else {
                next = newState
            }
            // Turns null back into the stored marker, so the compare matches what the holder
            // actually contains; a kept state swaps in its own value, which does nothing.
            if (expected == null) {
                expected = update
            }
            if (next != null) {
                update = next
            }
        } while (!holder.compareAndSet(expected, update))
    }

    override fun success(result: Any?) {
        (target as CountDownLatch).countDown()
    }

}
