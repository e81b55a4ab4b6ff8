/*
 * Routes each of several single-method callback interfaces to one of many implementations, chosen
 * by the integer mode fixed at construction. Each method branches on that mode, and its else
 * branch handles every mode it does not list, so a caller has to build the instance with the mode
 * that matches the method it will call. The Bundle factory rebuilds media, track and rating
 * objects from keyed values and falls back to defaults for absent keys. The completion callback
 * reacts to feature checks by starting SDK work; one branch creates ModeDispatcher(24), whose
 * result comes back into this same method. The rest read installer or SDK strings, parse JSON
 * report objects, and commit startup editors.
 */
package app.runtime

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.util.JsonReader
import com.facebook.appevents.ml.ModelManager
import androidx.media3.common.C
import androidx.media3.common.DrmInitData
import androidx.media3.common.FlagSet
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import app.cloud.CloudCallback
import app.cloud.CloudSettings
import app.collect.IntLists
import app.core.Receiver
import app.core.SourceWrapper
import app.dispatch.CallbackDispatcher
import app.dispatch.TaskDispatcher
import app.extractor.ExtractorRegistry
import androidx.media3.extractor.Extractor
import com.google.common.base.Function
import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility
import app.media.SegmentEntry
import app.reports.ReportJsonParser
import app.reports.model.BinaryImage
import app.reports.model.BuildIdInfo
import app.reports.model.ReportModel
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.FacebookSdk
import app.sdk.SdkCore
import app.selection.TrackChooser
import app.startup.StartupRegistry
import app.util.BaseSource
import androidx.media3.common.util.BundleCollectionUtil
import androidx.media3.common.util.Assertions
import app.util.ListenerRegistry
import app.util.ValueConsumer
import app.watchdog.WatchdogStarter
import app.watchdog.WatchdogTimer
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import java.lang.reflect.Constructor
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeUnit
import org.json.JSONException

// The mode selects which implementation each interface method runs.
@Suppress("UNCHECKED_CAST")
class ModeDispatcher(@JvmField val mode: Int) :
    Bundleable.Factory,
    ListenerRegistry.IterationFinishedEvent,
    ListenerRegistry.Event,
    ValueConsumer,
    ExtractorRegistry.ExtensionProvider.ConstructorSource,
    FeatureManager.Callback,
    LibraryVersionComponent.VersionExtractor,
    ReportJsonParser.ObjectReader,
    Function<Any?, Any?> {
    // The FLAC extractor is only offered when its native library is available.
    override fun loadConstructor(): Constructor<out Extractor>? {
        // Finds both classes by reflection. When FlacLibrary.isAvailable returns Boolean.TRUE, the
        // result is the FlacExtractor constructor that takes a single int; any other return value
        // gives null. If a class or method cannot be found, the reflective lookup throws and this
        // method does not catch the exception, so it reaches the caller.
        return if (java.lang.Boolean.TRUE == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                    .getMethod("isAvailable")
                    .invoke(null)
            ) Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java)
                .getConstructor(
                    Int::class.javaPrimitiveType,
                )
            else null
    }

    /**
     * The flags are never read. The cast is the only work here, so a listener that is not a
     * Receiver fails with ClassCastException.
     */
    override fun onIterationFinished(listener: Any?, flags: FlagSet?) {
        listener as Receiver
    }

    /**
     * Mode 12 sends onPrimaryEvent to the listener. Every other mode sends onSecondaryEvent. In
     * both cases the listener has to be a PlayerEvents.Listener.
     */
    override fun dispatch(listener: Any?) {
        when (this.mode) {
            12 ->
                (listener as PlayerEvents.Listener).onPrimaryEvent()

            else ->
                (listener as PlayerEvents.Listener).onSecondaryEvent()
        }
    }

    /**
     * Mode 0 wraps the input, which must be a BaseSource, in a new SourceWrapper. Any other mode
     * only checks that the input is a SegmentEntry and returns that same object.
     */
    override fun apply(input: Any?): Any? {
        when (this.mode) {
            0 ->
                return SourceWrapper(input as BaseSource)

            else ->
                return input as SegmentEntry
        }
    }

    /**
     * Each mode rebuilds a different Bundleable type from the keys that type writes. Every branch
     * dereferences the bundle with !!, so a null bundle throws NullPointerException whatever the
     * mode is.
     */
    override fun fromBundle(bundle: Bundle?): Bundleable {
        when (this.mode) {
            // An absent int key becomes Format.NO_VALUE instead of zero. An absent HDR info entry
            // becomes a null byte array.
            1 ->
                return ColorSpec(
                    bundle!!.getInt(
                        ColorSpec.KEY_COLOR_SPACE,
                        Format.NO_VALUE,
                    ),
                    bundle.getInt(
                        ColorSpec.KEY_COLOR_RANGE,
                        Format.NO_VALUE,
                    ),
                    bundle.getInt(
                        ColorSpec.KEY_COLOR_TRANSFER,
                        Format.NO_VALUE,
                    ),
                    bundle.getByteArray(ColorSpec.KEY_HDR_INFO),
                )

            // Builds a StreamFormat field by field. Each key that is absent falls back to the
            // matching field of StreamFormat.DEFAULT, so an empty bundle gives a format equal to
            // the defaults in those fields.
            2 -> {
                val builder: StreamFormat.Builder = StreamFormat.Builder()
                var index: Int = 0
                if (bundle != null) {
                    // The class loader has to be set before any getParcelable call below;
                    // otherwise Metadata and DrmInitData could not be unmarshalled from the
                    // bundle.
                    bundle.setClassLoader(BundleCollectionUtil::class.java.classLoader)
                }
                val defaults: StreamFormat = StreamFormat.DEFAULT
                builder.id =
                    (bundle!!.getString(StreamFormat.KEY_ID) ?: defaults.id)
                builder.label =
                    (bundle.getString(StreamFormat.KEY_LABEL) ?: defaults.label)
                builder.language =
                    (bundle.getString(StreamFormat.KEY_LANGUAGE) ?: defaults.language)
                builder.selectionFlags =
                    bundle.getInt(
                        StreamFormat.KEY_SELECTION_FLAGS,
                        defaults.selectionFlags,
                    )
                builder.roleFlags =
                    bundle.getInt(
                        StreamFormat.KEY_ROLE_FLAGS,
                        defaults.roleFlags,
                    )
                builder.averageBitrate =
                    bundle.getInt(
                        StreamFormat.KEY_AVERAGE_BITRATE,
                        defaults.averageBitrate,
                    )
                builder.peakBitrate =
                    bundle.getInt(
                        StreamFormat.KEY_PEAK_BITRATE,
                        defaults.peakBitrate,
                    )
                builder.codecs =
                    (bundle.getString(StreamFormat.KEY_CODECS) ?: defaults.codecs)
                // The stored Parcelable is cast to Metadata. If the key is absent, the default
                // metadata is used.
                builder.metadata =
                    (bundle.getParcelable<Parcelable>(StreamFormat.KEY_METADATA) as Metadata? ?: defaults.metadata)
                builder.containerMimeType =
                    (bundle.getString(StreamFormat.KEY_CONTAINER_MIME_TYPE) ?: defaults.containerMimeType)
                builder.sampleMimeType =
                    (bundle.getString(StreamFormat.KEY_SAMPLE_MIME_TYPE) ?: defaults.sampleMimeType)
                builder.maxInputSize =
                    bundle.getInt(
                        StreamFormat.KEY_MAX_INPUT_SIZE,
                        defaults.maxInputSize,
                    )
                // Initialization data entries are stored under consecutive indexed keys.
                val list: ArrayList<ByteArray> = ArrayList()
                // Reads keyForInitData(0), then keyForInitData(1), and so on, stopping at the
                // first index that has no value. For example, if values exist for 0, 1 and 3, the
                // list holds two arrays and the entry at 3 is never read. If index 0 is missing,
                // the list is empty.
                while (true) {
                    val byteArray: ByteArray = bundle.getByteArray(StreamFormat.keyForInitData(index))
                        ?: break
                    list.add(byteArray)
                    index++
                }
                builder.initializationData =
                    list
                // There is no fallback to the defaults here: an absent key leaves drmInitData
                // null.
                builder.drmInitData =
                    (bundle.getParcelable<Parcelable>(StreamFormat.KEY_DRM_INIT_DATA) as DrmInitData?)
                builder.subsampleOffsetUs =
                    bundle.getLong(
                        StreamFormat.KEY_SUBSAMPLE_OFFSET,
                        defaults.subsampleOffsetUs,
                    )
                builder.width =
                    bundle.getInt(
                        StreamFormat.KEY_WIDTH,
                        defaults.width,
                    )
                builder.height =
                    bundle.getInt(
                        StreamFormat.KEY_HEIGHT,
                        defaults.height,
                    )
                builder.frameRate =
                    bundle.getFloat(
                        StreamFormat.KEY_FRAME_RATE,
                        defaults.frameRate,
                    )
                builder.rotationDegrees =
                    bundle.getInt(
                        StreamFormat.KEY_ROTATION,
                        defaults.rotationDegrees,
                    )
                builder.pixelWidthHeightRatio =
                    bundle.getFloat(
                        StreamFormat.KEY_PIXEL_RATIO,
                        defaults.pixelWidthHeightRatio,
                    )
                // Like drmInitData, projection data takes no default, so an absent key stores
                // null.
                builder.projectionData =
                    bundle.getByteArray(StreamFormat.KEY_PROJECTION_DATA)
                builder.stereoMode =
                    bundle.getInt(
                        StreamFormat.KEY_STEREO_MODE,
                        defaults.stereoMode,
                    )
                // The colour spec is restored through the nested ColorSpec factory only when its
                // sub-bundle is present. Otherwise the builder keeps whatever colour spec it
                // already holds.
                val colorBundle: Bundle? =
                    bundle.getBundle(StreamFormat.KEY_COLOR_SPEC)
                if (colorBundle != null) {
                    builder.colorSpec =
                        ColorSpec.FACTORY.fromBundle(colorBundle) as ColorSpec
                }
                builder.channelCount =
                    bundle.getInt(
                        StreamFormat.KEY_CHANNEL_COUNT,
                        defaults.channelCount,
                    )
                builder.sampleRate =
                    bundle.getInt(
                        StreamFormat.KEY_SAMPLE_RATE,
                        defaults.sampleRate,
                    )
                builder.pcmEncoding =
                    bundle.getInt(
                        StreamFormat.KEY_PCM_ENCODING,
                        defaults.pcmEncoding,
                    )
                builder.encoderDelay =
                    bundle.getInt(
                        StreamFormat.KEY_ENCODER_DELAY,
                        defaults.encoderDelay,
                    )
                builder.encoderPadding =
                    bundle.getInt(
                        StreamFormat.KEY_ENCODER_PADDING,
                        defaults.encoderPadding,
                    )
                builder.accessibilityChannel =
                    bundle.getInt(
                        StreamFormat.KEY_ACCESSIBILITY_CHANNEL,
                        defaults.accessibilityChannel,
                    )
                builder.tileCountHorizontal =
                    bundle.getInt(
                        StreamFormat.KEY_TILE_COLUMNS,
                        defaults.tileCountHorizontal,
                    )
                builder.tileCountVertical =
                    bundle.getInt(
                        StreamFormat.KEY_TILE_ROWS,
                        defaults.tileCountVertical,
                    )
                builder.cryptoType =
                    bundle.getInt(
                        StreamFormat.KEY_CRYPTO_TYPE,
                        defaults.cryptoType,
                    )
                return StreamFormat(builder)
            }

            // Mode 3 rebuilds a MediaEntry. An absent media id becomes the empty string. Each
            // absent nested bundle maps to that part's UNSET or EMPTY constant instead of null,
            // and the third constructor argument is always null.
            3 -> {
                val mediaId: String =
                    bundle!!.getString(
                        MediaEntry.KEY_MEDIA_ID,
                        "",
                    )!!
                val liveBundle: Bundle? =
                    bundle.getBundle(MediaEntry.KEY_LIVE_CONFIG)
                val liveConfig: MediaEntry.LiveConfig =
                    if (liveBundle == null) MediaEntry.LiveConfig.UNSET
                    else MediaEntry.LiveConfig.FACTORY.fromBundle(liveBundle) as MediaEntry.LiveConfig
                val metadataBundle: Bundle? =
                    bundle.getBundle(MediaEntry.KEY_METADATA)
                val metadata: EntryMetadata =
                    if (metadataBundle == null) EntryMetadata.EMPTY
                    else EntryMetadata.FACTORY.fromBundle(metadataBundle) as EntryMetadata
                val clippingBundle: Bundle? =
                    bundle.getBundle(MediaEntry.KEY_CLIPPING)
                val clipping: MediaEntry.ClippingProperties =
                    if (clippingBundle == null) MediaEntry.ClippingProperties.UNSET
                    else MediaEntry.ClippingConfig.FACTORY.fromBundle(clippingBundle) as MediaEntry.ClippingProperties
                val requestBundle: Bundle? =
                    bundle.getBundle(MediaEntry.KEY_REQUEST)
                val requestInfo: MediaEntry.RequestInfo =
                    if (requestBundle == null) MediaEntry.RequestInfo.EMPTY
                    else MediaEntry.RequestInfo.FACTORY.fromBundle(requestBundle) as MediaEntry.RequestInfo
                return MediaEntry(
                    mediaId, clipping,
                    null,
                    liveConfig, metadata, requestInfo,
                )
            }

            // Mode 4 restores three optional request values, and each one is null when its key is
            // absent.
            4 -> {
                val builder: MediaEntry.RequestInfo.Builder = MediaEntry.RequestInfo.Builder()
                builder.uri = bundle!!.getParcelable<Uri>(MediaEntry.RequestInfo.KEY_URI)
                builder.query = bundle.getString(MediaEntry.RequestInfo.KEY_QUERY)
                builder.extras = bundle.getBundle(MediaEntry.RequestInfo.KEY_EXTRAS)
                return MediaEntry.RequestInfo(builder)
            }

            // Mode 7 accepts only bundles whose rating type is 2. A missing type reads as -1, so
            // such a bundle fails checkArgument with IllegalArgumentException.
            7 -> {
                Assertions.checkArgument(
                    bundle!!.getInt(
                        RatingInfo.KEY_RATING_TYPE,
                        -1,
                    ) == 2,
                )
                val maxStars: Int = bundle.getInt(
                    StarScore.KEY_MAX_STARS,
                    5,
                )
                // -1.0f marks an unrated score. A bundle that has type 2 and no stored value
                // yields StarScore(5) through the one-argument constructor, while a stored value
                // of 3.5 yields StarScore(5, 3.5f).
                val value: Float = bundle.getFloat(
                    StarScore.KEY_VALUE,
                    -1.0f,
                )
                return if (value == -1.0f) StarScore(maxStars) else StarScore(maxStars, value)
            }

            // Mode 8 restores a timeline period. A missing window index or position reads as 0, a
            // missing duration reads as C.TIME_UNSET, and a missing placeholder flag reads as
            // false.
            8 -> {
                val windowIndex: Int = bundle!!.getInt(
                    PlaybackTimeline.Period.KEY_WINDOW_INDEX,
                    0,
                )
                val durationUs: Long = bundle.getLong(
                    PlaybackTimeline.Period.KEY_DURATION,
                    C.TIME_UNSET,
                )
                val positionUs: Long = bundle.getLong(
                    PlaybackTimeline.Period.KEY_POSITION,
                    0L,
                )
                val isPlaceholder: Boolean = bundle.getBoolean(
                    PlaybackTimeline.Period.KEY_PLACEHOLDER,
                    false,
                )
                val adBundle: Bundle? = bundle.getBundle(PlaybackTimeline.Period.KEY_AD_LAYOUT)
                // With no ad sub-bundle, the period gets AdLayout.NONE.
                val adLayout: AdLayout =
                    if (adBundle != null) AdLayout.FACTORY.fromBundle(adBundle) as AdLayout else AdLayout.NONE
                val period: PlaybackTimeline.Period = PlaybackTimeline.Period()
                // The first two arguments are always null. Only the values read from the bundle
                // fill the period.
                period.set(
                    null, null,
                    windowIndex,
                    durationUs,
                    positionUs,
                    adLayout,
                    isPlaceholder,
                )
                return period
            }

            // Mode 9 requires both the group sub-bundle and the track array; if either one is
            // absent, the !! throws NullPointerException.
            9 -> {
                val groupBundle: Bundle =
                    bundle!!.getBundle(TrackOverride.KEY_GROUP)!!
                val group: TrackGroupInfo =
                    TrackGroupInfo.FACTORY.fromBundle(groupBundle) as TrackGroupInfo
                val tracks: IntArray =
                    bundle.getIntArray(TrackOverride.KEY_TRACKS)!!
                // An empty track array becomes Collections.emptyList. Otherwise IntLists.asList
                // covers the whole array, from 0 to its size.
                return TrackOverride(
                    group,
                    if (tracks.size == 0) Collections.emptyList<Int>()
                    else IntLists.asList(0, tracks.size, tracks),
                )
            }

            // Mode 10 restores a track group together with its per-track support and selection
            // arrays.
            10 -> {
                val groupBundle: Bundle =
                    bundle!!.getBundle(TrackSet.Group.KEY_GROUP)!!
                val group: TrackGroupInfo =
                    TrackGroupInfo.FACTORY.fromBundle(groupBundle) as TrackGroupInfo
                // Missing arrays are replaced by arrays of group.length, filled with zeros or
                // false. A three-track group with no support key gets [0, 0, 0].
                val support: IntArray =
                    bundle.getIntArray(TrackSet.Group.KEY_SUPPORT) ?: IntArray(group.length)
                val selected: BooleanArray =
                    bundle.getBooleanArray(TrackSet.Group.KEY_SELECTED) ?: BooleanArray(group.length)
                val adaptive: Boolean = bundle.getBoolean(
                    TrackSet.Group.KEY_ADAPTIVE,
                    false,
                )
                return TrackSet.Group(
                    group,
                    adaptive,
                    support,
                    selected,
                )
            }

            else -> {
                // This branch handles every other mode and restores a TrackChooser.GroupOverride.
                // A missing group index or type reads as -1, so it fails the check below.
                val groupIndex: Int = bundle!!.getInt(
                    TrackChooser.GroupOverride.KEY_GROUP_INDEX,
                    -1,
                )
                val tracks: IntArray? = bundle.getIntArray(TrackChooser.GroupOverride.KEY_TRACKS)
                val type: Int = bundle.getInt(
                    TrackChooser.GroupOverride.KEY_TYPE,
                    -1,
                )
                // Both the group index and the type have to be zero or more. For example, index 0
                // with type 2 passes, while a missing type of -1 throws IllegalArgumentException.
                Assertions.checkArgument(!(groupIndex < 0 || type < 0))
                // The track array is checked only after the index check, so a bundle that has a
                // valid index and type but no tracks throws NullPointerException here.
                return TrackChooser.GroupOverride(
                    groupIndex,
                    type,
                    tracks!!,
                )
            }
        }
    }

    /**
     * Receives the result of a feature check. In every mode, nothing happens unless enabled is
     * true.
     */
    override fun onCompleted(enabled: Boolean) {
        when (this.mode) {
            // When automatic event logging is also on, registers three further feature checks.
            // Each has its own callback, and the ANR check gets ModeDispatcher(24), which lands in
            // this method's else branch and starts the watchdog.
            19 -> {
                if (enabled && FacebookSdk.getAutoLogAppEventsEnabled()) {
                    FeatureManager.checkFeature(
                        FeatureManager.Feature.CrashReport, TaskDispatcher(21),
                    )
                    FeatureManager.checkFeature(
                        FeatureManager.Feature.ErrorReport, CallbackDispatcher(),
                    )
                    FeatureManager.checkFeature(
                        FeatureManager.Feature.AnrReport, ModeDispatcher(24),
                    )
                }
                return
            }

            // Only switches the SDK flag on. A disabled result never resets it to false.
            20 -> {
                if (enabled) {
                    SdkCore.extraFeatureEnabled = true
                }
                return
            }

            // Posts AnalyticsTask(2) to run off the UI thread, guarded by the crash shield for
            // ModelManager.
            22 -> {
                if (enabled) {
                    // A class disabled by the crash shield is skipped entirely, and any failure while
                    // scheduling is passed to the crash shield for that class instead of propagating.
                    if (!CrashShieldHandler.isObjectCrashing(ModelManager::class.java)) {
                        try {
                            Utility.runOnNonUiThread(AnalyticsTask(2))
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, ModelManager::class.java)
                        }
                    }
                }
                return
            }

            // Builds a GET request for the application id followed by "/cloudbridge_settings",
            // with a CloudCallback that receives the response, and sends it asynchronously. A
            // JSONException raised while building or sending the request is caught here and not
            // rethrown.
            23 -> {
                if (enabled) {
                    val tag = CloudSettings.TAG
                    val category: LoggingBehavior = LoggingBehavior.APP_EVENTS
                    try {
                        val callback: CloudCallback = CloudCallback()
                        val request: GraphRequest = GraphRequest(
                            null,
                            FacebookSdk.getApplicationId() + "/cloudbridge_settings",
                            null,
                            HttpMethod.GET,
                            callback,
                        )
                        // The tag has to be set before logging.
                        tag as String
                        FacebookSdk.isLoggingBehaviorEnabled(category)
                        request.executeAsync()
                    } catch (e: JSONException) {
                        tag as String
                        e.stackTraceToString()
                        FacebookSdk.isLoggingBehaviorEnabled(category)
                    }
                }
                return
            }

            else -> {
                // This branch covers every mode not listed above, including 24. The block is
                // synchronized on the WatchdogStarter class, so concurrent callbacks run the check
                // and start one after another.
                if (enabled) {
                    val starterClass: Class<WatchdogStarter> = WatchdogStarter::class.java
                    synchronized(starterClass) {
                        if (!CrashShieldHandler.isObjectCrashing(starterClass)) {
                            try {
                                // Only the first enabled callback starts the watchdog.
                                if (WatchdogStarter.started.getAndSet(true)) {
                                    return
                                }
                                // Stored reports are sent only while automatic event logging is
                                // enabled. The timer is scheduled either way.
                                if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                                    WatchdogStarter.sendStoredReports()
                                }
                                if (CrashShieldHandler.isObjectCrashing(WatchdogTimer::class.java)) {
                                    return
                                }
                                try {
                                    // checkTask runs immediately and then every 500 ms. A failure
                                    // to schedule is passed to the crash shield under
                                    // WatchdogTimer; other failures in this block are passed under
                                    // WatchdogStarter.
                                    WatchdogTimer.executor.scheduleAtFixedRate(
                                        WatchdogTimer.checkTask,
                                        0L,
                                        500,
                                        TimeUnit.MILLISECONDS,
                                    )
                                } catch (e: Throwable) {
                                    CrashShieldHandler.handleThrowable(e, WatchdogTimer::class.java)
                                }
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, starterClass)
                            }
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Both modes need a non-null context, which is dereferenced with !!.
     */
    override fun extract(context: Context?): String {
        when (this.mode) {
            25 -> {
                val applicationInfo: ApplicationInfo? =
                    context!!.applicationInfo
                // Mode 25 returns the target SDK level as a decimal string, so a target of 34
                // gives "34". A null ApplicationInfo gives the empty string.
                return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }

            else -> {
                val installerPackageName: String? =
                    context!!.packageManager
                        .getInstallerPackageName(context.packageName)
                // An unknown installer yields the empty string; otherwise the package name is
                // passed through FirebaseCommonRegistrar.safeValue.
                return if (installerPackageName != null) FirebaseCommonRegistrar.safeValue(installerPackageName) else ""
            }
        }
    }

    /**
     * Mode 27 delegates to ReportJsonParser.readEntry. Mode 28 reads a BinaryImage, and any other
     * mode reads a BuildIdInfo. Every branch except the delegating one consumes a whole JSON
     * object.
     */
    override fun read(reader: JsonReader): Any? {
        when (this.mode) {
            27 ->
                return ReportJsonParser.readEntry(reader)

            28 -> {
                val builder: BinaryImage.Builder = BinaryImage.Builder()
                reader.beginObject()
                // Keys may come in any order, and a repeated key overwrites the earlier value.
                // Unknown keys are skipped with skipValue so that the fields after them still
                // parse.
                while (reader.hasNext()) {
                    val name: String = reader.nextName()
                    when (name) {
                        "name" -> {
                            val value: String? = reader.nextString()
                            if (value == null) {
                                throw NullPointerException("Null name")
                            }
                            builder.name = value
                        }

                        "size" ->
                            builder.size = reader.nextLong()

                        "uuid" -> {
                            // The decoded bytes are read as one string in the report charset.
                            val bytes: ByteArray = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                            builder.uuid = String(bytes, ReportModel.CHARSET)
                        }

                        "baseAddress" ->
                            builder.baseAddress = reader.nextLong()

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return builder.build()
            }

            else -> {
                // All three fields are collected into local variables first. Whether they are
                // present is checked only after the whole object has been consumed.
                reader.beginObject()
                var arch: String? = null
                var libraryName: String? = null
                var buildId: String? = null
                while (reader.hasNext()) {
                    val name: String = reader.nextName()
                    when (name) {
                        "libraryName" -> {
                            libraryName = reader.nextString()
                            if (libraryName == null) {
                                throw NullPointerException("Null libraryName")
                            }
                        }

                        "arch" -> {
                            arch = reader.nextString()
                            if (arch == null) {
                                throw NullPointerException("Null arch")
                            }
                        }

                        "buildId" -> {
                            buildId = reader.nextString()
                            if (buildId == null) {
                                throw NullPointerException("Null buildId")
                            }
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // The message lists the missing names in the fixed order arch, libraryName,
                // buildId, whatever order the JSON used. An object holding only buildId fails with
                // "Missing required properties: arch libraryName".
                var missing: String = if (arch == null) " arch" else ""
                if (libraryName == null) {
                    missing = missing + " libraryName"
                }
                if (buildId == null) {
                    missing = missing + " buildId"
                }
                if (!missing.isEmpty()) {
                    throw IllegalStateException("Missing required properties:" + missing)
                }
                return BuildIdInfo(arch, libraryName, buildId)
            }
        }
    }

    /**
     * The value has to be an AppStartupComponent. Its editor's pending changes are committed
     * through commit().
     */
    override fun accept(value: Any?) {
        (value as StartupRegistry.AppStartupComponent).editor.commit()
    }
}
