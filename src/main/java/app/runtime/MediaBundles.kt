/*
 * Wraps media3 objects so they can be rebuilt from Bundles. Each class builds its real media3
 * value once, from constructor arguments or from its own mutable Builder, and exposes it as a val.
 * Restoring goes through a FACTORY: some call media3's fromBundle directly and assert the Bundle
 * is not null, while others are a ModeDispatcher with a kind or a CallbackDispatcher. The key
 * helper turns a field number into media3's base-36 key text.
 */
package app.runtime

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.ColorInfo
import androidx.media3.common.DrmInitData
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.StarRating
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.util.Util
import app.dispatch.CallbackDispatcher

// The media3 types that ModeDispatcher restores from Bundles, each keeping the real media3 object it
// builds; their KEY_ values are media3's own Bundle keys.

private fun key(field: Int): String = Util.intToStringMaxRadix(field)

/** media3's Bundleable: an object that a Factory rebuilds from its Bundle. */
interface Bundleable {
    fun interface Factory {
        /**
         * The Bundle is nullable here, but the factories that use it!! throw NullPointerException
         * when given null.
         */
        fun fromBundle(bundle: Bundle?): Bundleable
    }
}

/** Two player events that ModeDispatcher sends to listeners. */
object PlayerEvents {
    interface Listener {
        fun onPrimaryEvent()

        fun onSecondaryEvent()
    }
}

/** media3's ColorInfo. */
class ColorSpec(colorSpace: Int, colorRange: Int, colorTransfer: Int, hdrStaticInfo: ByteArray?) : Bundleable {
    /**
     * The ColorInfo is built once at construction, and the HDR bytes are passed to the builder as
     * they are.
     */
    val info: ColorInfo = ColorInfo.Builder()
        .setColorSpace(colorSpace)
        .setColorRange(colorRange)
        .setColorTransfer(colorTransfer)
        .setHdrStaticInfo(hdrStaticInfo)
        .build()

    companion object {
        // The four keys are fields 0 to 3, in base 36 "0" to "3".
        val KEY_COLOR_SPACE = key(0)
        val KEY_COLOR_RANGE = key(1)
        val KEY_COLOR_TRANSFER = key(2)
        val KEY_HDR_INFO = key(3)
        // Restoring this type goes through ModeDispatcher with kind 1 rather than through a media3
        // fromBundle lambda.
        val FACTORY: Bundleable.Factory = ModeDispatcher(1)
    }
}

/** media3's Format, read back through the fields that a restore falls back to. */
class StreamFormat(val format: Format) : Bundleable {
    /**
     * Copies every Builder field into a Format.Builder. A null colorSpec sets no color info, and
     * any field left at its default keeps Format's unset marker.
     */
    constructor(builder: Builder) : this(
        Format.Builder()
            .setId(builder.id)
            .setLabel(builder.label)
            .setLanguage(builder.language)
            .setSelectionFlags(builder.selectionFlags)
            .setRoleFlags(builder.roleFlags)
            .setAverageBitrate(builder.averageBitrate)
            .setPeakBitrate(builder.peakBitrate)
            .setCodecs(builder.codecs)
            .setMetadata(builder.metadata)
            .setContainerMimeType(builder.containerMimeType)
            .setSampleMimeType(builder.sampleMimeType)
            .setMaxInputSize(builder.maxInputSize)
            .setInitializationData(builder.initializationData)
            .setDrmInitData(builder.drmInitData)
            .setSubsampleOffsetUs(builder.subsampleOffsetUs)
            .setWidth(builder.width)
            .setHeight(builder.height)
            .setFrameRate(builder.frameRate)
            .setRotationDegrees(builder.rotationDegrees)
            .setPixelWidthHeightRatio(builder.pixelWidthHeightRatio)
            .setProjectionData(builder.projectionData)
            .setStereoMode(builder.stereoMode)
            .setColorInfo(builder.colorSpec?.info)
            .setChannelCount(builder.channelCount)
            .setSampleRate(builder.sampleRate)
            .setPcmEncoding(builder.pcmEncoding)
            .setEncoderDelay(builder.encoderDelay)
            .setEncoderPadding(builder.encoderPadding)
            .setAccessibilityChannel(builder.accessibilityChannel)
            .setTileCountHorizontal(builder.tileCountHorizontal)
            .setTileCountVertical(builder.tileCountVertical)
            .setCryptoType(builder.cryptoType)
            .build(),
    )

    /**
     * These getters read the wrapped Format on each call, so they always match it. Initialization
     * data, DRM data, projection data and color info have no getter here.
     */
    val id: String? get() = format.id
    val label: String? get() = format.label
    val language: String? get() = format.language
    val selectionFlags: Int get() = format.selectionFlags
    val roleFlags: Int get() = format.roleFlags
    val averageBitrate: Int get() = format.averageBitrate
    val peakBitrate: Int get() = format.peakBitrate
    val codecs: String? get() = format.codecs
    val metadata: Metadata? get() = format.metadata
    val containerMimeType: String? get() = format.containerMimeType
    val sampleMimeType: String? get() = format.sampleMimeType
    val maxInputSize: Int get() = format.maxInputSize
    val subsampleOffsetUs: Long get() = format.subsampleOffsetUs
    val width: Int get() = format.width
    val height: Int get() = format.height
    val frameRate: Float get() = format.frameRate
    val rotationDegrees: Int get() = format.rotationDegrees
    val pixelWidthHeightRatio: Float get() = format.pixelWidthHeightRatio
    val stereoMode: Int get() = format.stereoMode
    val channelCount: Int get() = format.channelCount
    val sampleRate: Int get() = format.sampleRate
    val pcmEncoding: Int get() = format.pcmEncoding
    val encoderDelay: Int get() = format.encoderDelay
    val encoderPadding: Int get() = format.encoderPadding
    val accessibilityChannel: Int get() = format.accessibilityChannel
    val tileCountHorizontal: Int get() = format.tileCountHorizontal
    val tileCountVertical: Int get() = format.tileCountVertical
    val cryptoType: Int get() = format.cryptoType

    /**
     * A mutable set of inputs for the secondary constructor. Each default is Format's own unset
     * marker, so an untouched Builder gives the same Format as DEFAULT.
     */
    class Builder {
        var id: String? = null
        var label: String? = null
        var language: String? = null
        var selectionFlags = 0
        var roleFlags = 0
        var averageBitrate = Format.NO_VALUE
        var peakBitrate = Format.NO_VALUE
        var codecs: String? = null
        var metadata: Metadata? = null
        var containerMimeType: String? = null
        var sampleMimeType: String? = null
        var maxInputSize = Format.NO_VALUE
        var initializationData: List<ByteArray>? = null
        var drmInitData: DrmInitData? = null
        /**
         * OFFSET_SAMPLE_RELATIVE is Format's default for this field, not a zero offset.
         */
        var subsampleOffsetUs = Format.OFFSET_SAMPLE_RELATIVE
        var width = Format.NO_VALUE
        var height = Format.NO_VALUE
        /**
         * This is NO_VALUE, that is -1, as a Float, because the frame rate is stored as a Float.
         */
        var frameRate = Format.NO_VALUE.toFloat()
        var rotationDegrees = 0
        /**
         * A ratio of 1 means square pixels.
         */
        var pixelWidthHeightRatio = 1f
        var projectionData: ByteArray? = null
        var stereoMode = Format.NO_VALUE
        var colorSpec: ColorSpec? = null
        var channelCount = Format.NO_VALUE
        var sampleRate = Format.NO_VALUE
        var pcmEncoding = Format.NO_VALUE
        var encoderDelay = 0
        var encoderPadding = 0
        var accessibilityChannel = Format.NO_VALUE
        var tileCountHorizontal = Format.NO_VALUE
        var tileCountVertical = Format.NO_VALUE
        var cryptoType = 0
    }

    /**
     * The keys follow media3's field numbers, not the order of the Builder's fields; crypto type
     * is 29 while the tile counts are 30 and 31. keyForInitData appends the index in base 36 to
     * key 12, which is "c", so index 0 gives "c_0" and index 10 gives "c_a".
     */
    companion object {
        /**
         * A Format built with no fields set, with every value at its unset default.
         */
        val DEFAULT = StreamFormat(Format.Builder().build())
        val KEY_ID = key(0)
        val KEY_LABEL = key(1)
        val KEY_LANGUAGE = key(2)
        val KEY_SELECTION_FLAGS = key(3)
        val KEY_ROLE_FLAGS = key(4)
        val KEY_AVERAGE_BITRATE = key(5)
        val KEY_PEAK_BITRATE = key(6)
        val KEY_CODECS = key(7)
        val KEY_METADATA = key(8)
        val KEY_CONTAINER_MIME_TYPE = key(9)
        val KEY_SAMPLE_MIME_TYPE = key(10)
        val KEY_MAX_INPUT_SIZE = key(11)
        val KEY_INITIALIZATION_DATA = key(12)
        val KEY_DRM_INIT_DATA = key(13)
        val KEY_SUBSAMPLE_OFFSET = key(14)
        val KEY_WIDTH = key(15)
        val KEY_HEIGHT = key(16)
        val KEY_FRAME_RATE = key(17)
        val KEY_ROTATION = key(18)
        val KEY_PIXEL_RATIO = key(19)
        val KEY_PROJECTION_DATA = key(20)
        val KEY_STEREO_MODE = key(21)
        val KEY_COLOR_SPEC = key(22)
        val KEY_CHANNEL_COUNT = key(23)
        val KEY_SAMPLE_RATE = key(24)
        val KEY_PCM_ENCODING = key(25)
        val KEY_ENCODER_DELAY = key(26)
        val KEY_ENCODER_PADDING = key(27)
        val KEY_ACCESSIBILITY_CHANNEL = key(28)
        val KEY_CRYPTO_TYPE = key(29)
        val KEY_TILE_COLUMNS = key(30)
        val KEY_TILE_ROWS = key(31)

        /** The key of the index-th piece of initialization data. */
        fun keyForInitData(index: Int): String = KEY_INITIALIZATION_DATA + "_" + Integer.toString(index, Character.MAX_RADIX)
    }
}

/** media3's MediaItem; this copy restores items without a local configuration. */
class MediaEntry(
    mediaId: String,
    clipping: ClippingProperties,
    localConfiguration: Nothing?,
    liveConfig: LiveConfig,
    metadata: EntryMetadata,
    requestInfo: RequestInfo,
) : Bundleable {
    /**
     * The builder gets no URI, so the item has no local configuration. This matches the Nothing?
     * parameter, which only null can fill.
     */
    val item: MediaItem = MediaItem.Builder()
        .setMediaId(mediaId)
        .setClippingConfiguration(clipping.config)
        .setLiveConfiguration(liveConfig.config)
        .setMediaMetadata(metadata.metadata)
        .setRequestMetadata(requestInfo.metadata)
        .build()

    /** MediaItem.LiveConfiguration. */
    class LiveConfig(val config: MediaItem.LiveConfiguration) : Bundleable {
        companion object {
            /**
             * Wraps media3's unset live configuration, for items that carry none.
             */
            val UNSET = LiveConfig(MediaItem.LiveConfiguration.UNSET)
            /**
             * Rebuilds from a live-configuration Bundle and throws on a null Bundle.
             */
            val FACTORY = Bundleable.Factory { LiveConfig(MediaItem.LiveConfiguration.fromBundle(it!!)) }
        }
    }

    /** MediaItem.ClippingProperties. */
    class ClippingProperties(val config: MediaItem.ClippingConfiguration) : Bundleable {
        companion object {
            /**
             * media3's ClippingProperties.UNSET is a ClippingConfiguration, so it fits this
             * wrapper.
             */
            val UNSET = ClippingProperties(MediaItem.ClippingProperties.UNSET)
        }
    }

    /** Restores MediaItem.ClippingConfiguration. */
    object ClippingConfig {
        /**
         * Rebuilds a clipping configuration and wraps it in the ClippingProperties class above.
         */
        val FACTORY = Bundleable.Factory { ClippingProperties(MediaItem.ClippingConfiguration.fromBundle(it!!)) }
    }

    /** MediaItem.RequestMetadata. */
    class RequestInfo(builder: Builder) : Bundleable {
        /**
         * Builder fields left null are simply unset in the request metadata.
         */
        val metadata: MediaItem.RequestMetadata = MediaItem.RequestMetadata.Builder()
            .setMediaUri(builder.uri)
            .setSearchQuery(builder.query)
            .setExtras(builder.extras)
            .build()

        class Builder {
            var uri: Uri? = null
            var query: String? = null
            var extras: Bundle? = null
        }

        companion object {
            /**
             * A request with no URI, query or extras.
             */
            val EMPTY = RequestInfo(Builder())
            val KEY_URI = key(0)
            val KEY_QUERY = key(1)
            val KEY_EXTRAS = key(2)
            /**
             * Restoring goes through ModeDispatcher with kind 4.
             */
            val FACTORY: Bundleable.Factory = ModeDispatcher(4)
        }
    }

    companion object {
        /**
         * The five keys are fields 0 to 4 of a media item Bundle.
         */
        val KEY_MEDIA_ID = key(0)
        val KEY_LIVE_CONFIG = key(1)
        val KEY_METADATA = key(2)
        val KEY_CLIPPING = key(3)
        val KEY_REQUEST = key(4)
    }
}

/** media3's MediaMetadata. */
class EntryMetadata(val metadata: MediaMetadata) : Bundleable {
    companion object {
        /**
         * Wraps MediaMetadata.EMPTY, for items without metadata.
         */
        val EMPTY = EntryMetadata(MediaMetadata.EMPTY)
        val FACTORY = Bundleable.Factory { EntryMetadata(MediaMetadata.fromBundle(it!!)) }
    }
}

/** media3's StarRating. */
class StarScore : RatingInfo, Bundleable {
    /**
     * media3's StarRating needs maxStars above 0 and throws IllegalArgumentException otherwise;
     * this constructor makes an unrated score.
     */
    constructor(maxStars: Int) : super(StarRating(maxStars))
    /**
     * The rating must lie between 0 and maxStars, or StarRating throws IllegalArgumentException.
     * For example, 5 stars allow 0 to 5.
     */
    constructor(maxStars: Int, starRating: Float) : super(StarRating(maxStars, starRating))

    companion object {
        // The keys start at 1, as in HeartRatingInfo.
        val KEY_MAX_STARS = key(1)
        val KEY_VALUE = key(2)
    }
}

/** media3's Timeline, as far as its periods are restored. */
object PlaybackTimeline {
    /** Timeline.Period. */
    class Period : Bundleable {
        /**
         * Each wrapper owns one mutable Timeline.Period, which set overwrites in place.
         */
        val period = Timeline.Period()

        /**
         * Returns this so a call can be chained where the wrapper is built; only the
         * AdPlaybackState inside adLayout reaches media3.
         */
        fun set(id: Any?, uid: Any?, windowIndex: Int, durationUs: Long, positionInWindowUs: Long, adLayout: AdLayout, isPlaceholder: Boolean): Period {
            period.set(id, uid, windowIndex, durationUs, positionInWindowUs, adLayout.state, isPlaceholder)
            return this
        }

        companion object {
            val KEY_WINDOW_INDEX = key(0)
            val KEY_DURATION = key(1)
            val KEY_POSITION = key(2)
            val KEY_PLACEHOLDER = key(3)
            val KEY_AD_LAYOUT = key(4)
        }
    }
}

/** media3's AdPlaybackState. */
class AdLayout(val state: AdPlaybackState) : Bundleable {
    companion object {
        /**
         * Wraps AdPlaybackState.NONE, for periods without ads.
         */
        val NONE = AdLayout(AdPlaybackState.NONE)
        /**
         * Rebuilds through AdPlaybackState.fromBundle and throws on a null Bundle.
         */
        val FACTORY = Bundleable.Factory { AdLayout(AdPlaybackState.fromBundle(it!!)) }
    }
}

/** media3's TrackGroup. */
class TrackGroupInfo(val group: TrackGroup) : Bundleable {
    /**
     * Reads the wrapped group's track count on each call.
     */
    val length: Int get() = group.length

    companion object {
        @JvmField
        val FACTORY = CallbackDispatcher()
    }
}

/** media3's TrackSelectionOverride. */
class TrackOverride(group: TrackGroupInfo, tracks: List<Int>) : Bundleable {
    /**
     * media3 throws IndexOutOfBoundsException when any track index is negative or not below the
     * group's length.
     */
    val override = TrackSelectionOverride(group.group, tracks)

    companion object {
        val KEY_GROUP = key(0)
        val KEY_TRACKS = key(1)
    }
}

/** media3's Tracks, as far as its groups are restored. */
object TrackSet {
    /** Tracks.Group. */
    class Group(group: TrackGroupInfo, adaptiveSupported: Boolean, trackSupport: IntArray, trackSelected: BooleanArray) : Bundleable {
        /**
         * media3 requires the support and selection arrays to have one entry per track of the
         * group, and throws IllegalArgumentException otherwise.
         */
        val group = Tracks.Group(group.group, adaptiveSupported, trackSupport, trackSelected)

        companion object {
            // The keys are fields 0, 1, 3 and 4; field 2 has no key here.
            val KEY_GROUP = key(0)
            val KEY_SUPPORT = key(1)
            val KEY_SELECTED = key(3)
            val KEY_ADAPTIVE = key(4)
        }
    }
}
