/*
 * Implements many single-method callback interfaces in one class, taking its behaviour per call
 * from the mode fixed at construction. apply answers event-store queries by testing or reading a
 * Cursor, or by throwing on a timeout. fromBundle rebuilds ad playback, rating, clipping,
 * metadata, timeline window and track group objects from bundles. onCompleted runs a
 * feature-enable action when a check reports true. create returns an executor. The class holds no
 * mutable state of its own; onCompleted writes static fields of FacebookFeatureState and
 * CrashReportHandler, which persist across instances.
 */
package app.executor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.Log;

import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.BundleCollectionUtil;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import app.core.Receiver;
import app.settings.AppSettingsCallbacks;
import app.reports.ReportJsonParser;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphRequestBatch;
import com.facebook.appevents.AppEventsManager;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.Utility;
import com.facebook.internal.Validate;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;

import app.runtime.AdPlaybackInfo;
import app.runtime.Bundleable;
import app.runtime.DefaultExtractors;
import app.runtime.HeartRatingInfo;
import app.runtime.MediaCodecRanking;
import app.runtime.MediaItemInfo;
import app.runtime.MediaMetadataInfo;
import app.runtime.RatingInfo;
import app.runtime.ThumbRatingInfo;
import app.runtime.TimelineInfo;
import app.runtime.TrackGroupArrayInfo;
import app.runtime.TrackGroupInfo;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.LibraryVersionComponent;

/**
 * One instance serves many callback interfaces. Methods that switch on mode take their behaviour
 * from it; release, accept, getConstructor, read, getScore, extract, handle and evaluate ignore mode entirely.
 */
public final class ModeDispatcher implements ComponentFactory,
        Bundleable.Factory,
        Consumer,
        DrmSessionManager.DrmSessionReference,
        MediaCodecRanking.ScoreProvider,
        DefaultExtractors.ExtensionLoader.ConstructorSupplier,
        Id3Decoder.FramePredicate,
        FeatureManager.Callback,
        SQLiteEventStore.Function,
        LibraryVersionComponent.VersionExtractor,
        Deferred.DeferredHandler,
        ReportJsonParser.ObjectReader,
        ListenerSet.Event {
    /**
     * Set once in the constructor. Each switch sends any value it does not list to its default
     * branch, so an unlisted mode gets that branch's behaviour rather than an error.
     */
    public final int mode;

    public ModeDispatcher(int mode) {
        this.mode = mode;
    }

    /**
     * Mode 22 always throws, with the given Throwable as the cause. Modes 23 and 24 test a Cursor.
     * Any other mode reads the next row.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.mode) {
            case 22: {
                throw new SynchronizationException("Timed out while trying to open db.", (Throwable) obj);
            }
            case 23: {
                Cursor rows = (Cursor) obj;
                // Counting rows does not move the cursor. Mode 24 instead advances it one row per
                // call, so repeated calls walk the result.
                return Boolean.valueOf(rows.getCount() > 0);
            }
            case 24:
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            default: {
                Cursor cursor = (Cursor) obj;
                // For a cursor over rows holding 7 and 9 in column 0, successive calls return 7,
                // then 9, then null once no row is left.
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return null;
            }
        }
    }

    /**
     * Every mode takes the default branch. A non-Receiver argument fails the cast with
     * ClassCastException, and a null argument fails getClass with NullPointerException.
     */
    @Override
    public void invoke(Object obj) {
        switch (this.mode) {
            default:
                // only the null check on the listener is left
                ((Receiver) obj).getClass();
        }
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // The class is looked up by name at run time. A missing class surfaces here as
        // ClassNotFoundException, and one that is not an Extractor subtype fails in asSubclass with
        // ClassCastException.
        Class<?> cls = Class.forName("androidx.media3.decoder.midi.MidiExtractor");
        // Only a public no-argument constructor is accepted; a class without one makes
        // getConstructor throw NoSuchMethodException.
        return cls.asSubclass(Extractor.class).getConstructor(new Class[0]);
    }

    @Override
    public int getScore(Object obj) {
        // Ranks a decoder by name: 1 for names starting with OMX.google or c2.android, -1 for the
        // exact raw MTK name when Util.SDK_INT is below 26, 0 otherwise.
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        String name = codecInfo.name;
        // The prefix checks are case-sensitive, so a name such as omx.google.aac.decoder scores 0,
        // not 1.
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        // The -1 result needs both conditions; the same name with Util.SDK_INT at 26 or more ranks 0.
        return (Util.SDK_INT < Build.VERSION_CODES.O && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
    }

    /**
     * Each mode reads its own set of keys and returns a new object. Modes 0 and 7 and the default
     * branch pass nested bundles to other FACTORY instances, and mode 4 does the same for ratings.
     * Modes 1 and 5 are not listed, so they fall to the track-group branch.
     */
    @Override

    public Bundleable fromBundle(Bundle bundle) {
        // valid starts at 1 and is cleared only when a check below fails; it is then passed to
        // Assertions.checkArgument as a boolean.
        int index = 0;
        int valid = 1;
        switch (this.mode) {
            case 0:
                ArrayList groupBundles = bundle.getParcelableArrayList(AdPlaybackInfo.KEY_AD_GROUPS);
                // A missing list gives a zero-length array, so the loop below returns at once with
                // no ad groups.
                AdPlaybackInfo.AdGroupInfo[] groups = groupBundles == null ? new AdPlaybackInfo.AdGroupInfo[0] : new AdPlaybackInfo.AdGroupInfo[groupBundles.size()];
                while (true) {
                    // The loop leaves only through this return, once every slot is filled. For a
                    // list of three bundles, indexes 0, 1 and 2 are decoded in order before it
                    // returns.
                    if (index >= groups.length) {
                        long adResumePositionUs = bundle.getLong(AdPlaybackInfo.KEY_AD_RESUME_POSITION_US, 0L);
                        // A missing duration defaults to C.TIME_UNSET, while a missing start
                        // and count default to 0.
                        long contentDurationUs = bundle.getLong(AdPlaybackInfo.KEY_CONTENT_DURATION_US, C.TIME_UNSET);
                        int removedAdGroupCount = bundle.getInt(AdPlaybackInfo.KEY_REMOVED_AD_GROUP_COUNT, 0);
                        return new AdPlaybackInfo(null, groups, adResumePositionUs, contentDurationUs, removedAdGroupCount);
                    }
                    // Each list element must be a Bundle; any other Parcelable fails this cast.
                    groups[index] = (AdPlaybackInfo.AdGroupInfo) AdPlaybackInfo.AdGroupInfo.FACTORY.fromBundle((Bundle) groupBundles.get(index));
                    index++;
                }
            case 2:
                // A missing rating type reads as -1 and fails the check, as does any stored type
                // other than 0.
                if (bundle.getInt(RatingInfo.KEY_RATING_TYPE, -1) != 0) {
                    valid = 0;
                }
                // A failed check throws IllegalArgumentException before any rating field is read.
                Assertions.checkArgument(valid != 0);
                // The value under KEY_IS_HEART is read only when the flag under KEY_RATED is true; otherwise
                // the no-argument form is built and KEY_IS_HEART is ignored.
                return bundle.getBoolean(HeartRatingInfo.KEY_RATED, false) ? new HeartRatingInfo(bundle.getBoolean(HeartRatingInfo.KEY_IS_HEART, false)) : new HeartRatingInfo();
            case 3:
                MediaItemInfo.ClippingInfo.Builder clippingBuilder = new MediaItemInfo.ClippingInfo.Builder();
                MediaItemInfo.ClippingInfo defaults = MediaItemInfo.ClippingInfo.UNSET;
                // Missing keys fall back to the fields of MediaItemInfo.ClippingInfo.UNSET, so a partial bundle keeps
                // those values.
                long start = bundle.getLong(MediaItemInfo.ClippingInfo.KEY_START_POSITION_MS, defaults.startPositionMs);
                // A negative start fails at once. Unlike the end below, the start has no sentinel
                // value that is exempt.
                Assertions.checkArgument(start >= 0);
                clippingBuilder.startPositionMs = start;
                long end = bundle.getLong(MediaItemInfo.ClippingInfo.KEY_END_POSITION_MS, defaults.endPositionMs);
                // Long.MIN_VALUE is the only negative end allowed through. For example, an end of
                // -1 fails, while Long.MIN_VALUE and 0 both pass.
                if (end != Long.MIN_VALUE && end < 0) {
                    valid = 0;
                }
                Assertions.checkArgument(valid != 0);
                clippingBuilder.endPositionMs = end;
                clippingBuilder.relativeToLiveWindow = bundle.getBoolean(MediaItemInfo.ClippingInfo.KEY_RELATIVE_TO_LIVE_WINDOW, defaults.relativeToLiveWindow);
                clippingBuilder.relativeToDefaultPosition = bundle.getBoolean(MediaItemInfo.ClippingInfo.KEY_RELATIVE_TO_DEFAULT_POSITION, defaults.relativeToDefaultPosition);
                clippingBuilder.startsAtKeyFrame = bundle.getBoolean(MediaItemInfo.ClippingInfo.KEY_STARTS_AT_KEY_FRAME, defaults.startsAtKeyFrame);
                // The result is built from the builder, so only the five fields set above come
                // from the bundle.
                return new MediaItemInfo.ClippingPropertiesInfo(clippingBuilder);
            case 4:
                MediaMetadataInfo.Builder metadataBuilder = new MediaMetadataInfo.Builder();
                metadataBuilder.title = bundle.getCharSequence(MediaMetadataInfo.KEY_TITLE);
                metadataBuilder.artist = bundle.getCharSequence(MediaMetadataInfo.KEY_ARTIST);
                metadataBuilder.albumTitle = bundle.getCharSequence(MediaMetadataInfo.KEY_ALBUM_TITLE);
                metadataBuilder.albumArtist = bundle.getCharSequence(MediaMetadataInfo.KEY_ALBUM_ARTIST);
                metadataBuilder.displayTitle = bundle.getCharSequence(MediaMetadataInfo.KEY_DISPLAY_TITLE);
                metadataBuilder.subtitle = bundle.getCharSequence(MediaMetadataInfo.KEY_SUBTITLE);
                metadataBuilder.description = bundle.getCharSequence(MediaMetadataInfo.KEY_DESCRIPTION);
                byte[] artworkData = bundle.getByteArray(MediaMetadataInfo.KEY_ARTWORK_DATA);
                String artworkDataTypeKey = MediaMetadataInfo.KEY_ARTWORK_DATA_TYPE;
                // containsKey is checked first because getInt returns 0 for a missing key, which
                // could not be told apart from a stored 0. The same pattern below leaves each
                // absent Integer or Boolean field null.
                Integer artworkDataType = bundle.containsKey(artworkDataTypeKey) ? Integer.valueOf(bundle.getInt(artworkDataTypeKey)) : null;
                // The array is cloned, so the metadata does not share the byte array held in the
                // bundle.
                metadataBuilder.artworkData = artworkData != null ? artworkData.clone() : null;
                metadataBuilder.artworkDataType = artworkDataType;
                metadataBuilder.artworkUri = bundle.getParcelable(MediaMetadataInfo.KEY_ARTWORK_URI);
                metadataBuilder.writer = bundle.getCharSequence(MediaMetadataInfo.KEY_WRITER);
                metadataBuilder.composer = bundle.getCharSequence(MediaMetadataInfo.KEY_COMPOSER);
                metadataBuilder.conductor = bundle.getCharSequence(MediaMetadataInfo.KEY_CONDUCTOR);
                metadataBuilder.genre = bundle.getCharSequence(MediaMetadataInfo.KEY_GENRE);
                metadataBuilder.compilation = bundle.getCharSequence(MediaMetadataInfo.KEY_COMPILATION);
                metadataBuilder.station = bundle.getCharSequence(MediaMetadataInfo.KEY_STATION);
                // getBundle returns null for a missing key, so extras stay null when absent.
                metadataBuilder.extras = bundle.getBundle(MediaMetadataInfo.KEY_EXTRAS);
                String userRatingKey = MediaMetadataInfo.KEY_USER_RATING;
                // A rating is parsed only when its key exists and holds a non-null bundle;
                // otherwise userRating keeps its builder value.
                if (bundle.containsKey(userRatingKey)) {
                    Bundle userRatingBundle = bundle.getBundle(userRatingKey);
                    if (userRatingBundle != null) {
                        metadataBuilder.userRating = (RatingInfo) RatingInfo.FACTORY.fromBundle(userRatingBundle);
                    }
                }
                // The overall rating follows the same rule as the user rating: it is decoded only
                // when the key is present and its bundle is non-null.
                String overallRatingKey = MediaMetadataInfo.KEY_OVERALL_RATING;
                if (bundle.containsKey(overallRatingKey)) {
                    Bundle overallRatingBundle = bundle.getBundle(overallRatingKey);
                    if (overallRatingBundle != null) {
                        metadataBuilder.overallRating = (RatingInfo) RatingInfo.FACTORY.fromBundle(overallRatingBundle);
                    }
                }
                String trackNumberKey = MediaMetadataInfo.KEY_TRACK_NUMBER;
                if (bundle.containsKey(trackNumberKey)) {
                    // A stored track number of 0 is kept as Integer 0, which stays distinct from
                    // the null an absent key leaves.
                    metadataBuilder.trackNumber = Integer.valueOf(bundle.getInt(trackNumberKey));
                }
                String totalTrackCountKey = MediaMetadataInfo.KEY_TOTAL_TRACK_COUNT;
                if (bundle.containsKey(totalTrackCountKey)) {
                    metadataBuilder.totalTrackCount = Integer.valueOf(bundle.getInt(totalTrackCountKey));
                }
                String folderTypeKey = MediaMetadataInfo.KEY_FOLDER_TYPE;
                if (bundle.containsKey(folderTypeKey)) {
                    metadataBuilder.folderType = Integer.valueOf(bundle.getInt(folderTypeKey));
                }
                String isBrowsableKey = MediaMetadataInfo.KEY_IS_BROWSABLE;
                if (bundle.containsKey(isBrowsableKey)) {
                    // The two flags are boxed, so an absent key leaves null rather than false.
                    metadataBuilder.isBrowsable = Boolean.valueOf(bundle.getBoolean(isBrowsableKey));
                }
                String isPlayableKey = MediaMetadataInfo.KEY_IS_PLAYABLE;
                if (bundle.containsKey(isPlayableKey)) {
                    metadataBuilder.isPlayable = Boolean.valueOf(bundle.getBoolean(isPlayableKey));
                }
                String recordingYearKey = MediaMetadataInfo.KEY_RECORDING_YEAR;
                if (bundle.containsKey(recordingYearKey)) {
                    metadataBuilder.recordingYear = Integer.valueOf(bundle.getInt(recordingYearKey));
                }
                String recordingMonthKey = MediaMetadataInfo.KEY_RECORDING_MONTH;
                if (bundle.containsKey(recordingMonthKey)) {
                    metadataBuilder.recordingMonth = Integer.valueOf(bundle.getInt(recordingMonthKey));
                }
                String recordingDayKey = MediaMetadataInfo.KEY_RECORDING_DAY;
                if (bundle.containsKey(recordingDayKey)) {
                    metadataBuilder.recordingDay = Integer.valueOf(bundle.getInt(recordingDayKey));
                }
                String releaseYearKey = MediaMetadataInfo.KEY_RELEASE_YEAR;
                if (bundle.containsKey(releaseYearKey)) {
                    metadataBuilder.releaseYear = Integer.valueOf(bundle.getInt(releaseYearKey));
                }
                String releaseMonthKey = MediaMetadataInfo.KEY_RELEASE_MONTH;
                if (bundle.containsKey(releaseMonthKey)) {
                    metadataBuilder.releaseMonth = Integer.valueOf(bundle.getInt(releaseMonthKey));
                }
                String releaseDayKey = MediaMetadataInfo.KEY_RELEASE_DAY;
                if (bundle.containsKey(releaseDayKey)) {
                    metadataBuilder.releaseDay = Integer.valueOf(bundle.getInt(releaseDayKey));
                }
                String discNumberKey = MediaMetadataInfo.KEY_DISC_NUMBER;
                if (bundle.containsKey(discNumberKey)) {
                    metadataBuilder.discNumber = Integer.valueOf(bundle.getInt(discNumberKey));
                }
                String totalDiscCountKey = MediaMetadataInfo.KEY_TOTAL_DISC_COUNT;
                if (bundle.containsKey(totalDiscCountKey)) {
                    metadataBuilder.totalDiscCount = Integer.valueOf(bundle.getInt(totalDiscCountKey));
                }
                String mediaTypeKey = MediaMetadataInfo.KEY_MEDIA_TYPE;
                if (bundle.containsKey(mediaTypeKey)) {
                    metadataBuilder.mediaType = Integer.valueOf(bundle.getInt(mediaTypeKey));
                }
                // Fields not reached above, such as a rating whose bundle was null, keep whatever
                // the builder already holds.
                return new MediaMetadataInfo(metadataBuilder);
            case 6:
                // Same shape as mode 2, but the int stored under RatingInfo.KEY_RATING_TYPE must be exactly 3.
                if (bundle.getInt(RatingInfo.KEY_RATING_TYPE, -1) != 3) {
                    valid = 0;
                }
                Assertions.checkArgument(valid != 0);
                // Without the rated flag the unrated form is built, even when a thumbs-up value is
                // present.
                return bundle.getBoolean(ThumbRatingInfo.KEY_RATED, false) ? new ThumbRatingInfo(bundle.getBoolean(ThumbRatingInfo.KEY_IS_THUMBS_UP, false)) : new ThumbRatingInfo();
            case 7:
                // getBundle returns null for a missing item key, which is what selects
                // MediaItemInfo.EMPTY.
                Bundle itemBundle = bundle.getBundle(TimelineInfo.WindowInfo.KEY_MEDIA_ITEM);
                // Without an item bundle the shared MediaItemInfo.EMPTY is used; without a live configuration
                // bundle, liveConfiguration stays null.
                MediaItemInfo item = itemBundle != null ? (MediaItemInfo) MediaItemInfo.FACTORY.fromBundle(itemBundle) : MediaItemInfo.EMPTY;
                // The three times and the duration default to C.TIME_UNSET when missing; position
                // and offset default to 0.
                long presentationStartTimeMs = bundle.getLong(TimelineInfo.WindowInfo.KEY_PRESENTATION_START_TIME_MS, C.TIME_UNSET);
                long windowStartTimeMs = bundle.getLong(TimelineInfo.WindowInfo.KEY_WINDOW_START_TIME_MS, C.TIME_UNSET);
                long elapsedRealtimeEpochOffsetMs = bundle.getLong(TimelineInfo.WindowInfo.KEY_ELAPSED_REALTIME_EPOCH_OFFSET_MS, C.TIME_UNSET);
                boolean isSeekable = bundle.getBoolean(TimelineInfo.WindowInfo.KEY_IS_SEEKABLE, false);
                boolean isDynamic = bundle.getBoolean(TimelineInfo.WindowInfo.KEY_IS_DYNAMIC, false);
                Bundle liveConfigurationBundle = bundle.getBundle(TimelineInfo.WindowInfo.KEY_LIVE_CONFIGURATION);
                MediaItemInfo.LiveConfigInfo liveConfiguration = liveConfigurationBundle != null ? (MediaItemInfo.LiveConfigInfo) MediaItemInfo.LiveConfigInfo.FACTORY.fromBundle(liveConfigurationBundle) : null;
                boolean isPlaceholder = bundle.getBoolean(TimelineInfo.WindowInfo.KEY_IS_PLACEHOLDER, false);
                long defaultPositionUs = bundle.getLong(TimelineInfo.WindowInfo.KEY_DEFAULT_POSITION_US, 0L);
                long durationUs = bundle.getLong(TimelineInfo.WindowInfo.KEY_DURATION_US, C.TIME_UNSET);
                // Both period indexes default to 0, so a bundle without them gives a window whose
                // first and last period index are both 0.
                int firstPeriodIndex = bundle.getInt(TimelineInfo.WindowInfo.KEY_FIRST_PERIOD_INDEX, 0);
                int lastPeriodIndex = bundle.getInt(TimelineInfo.WindowInfo.KEY_LAST_PERIOD_INDEX, 0);
                long positionInFirstPeriodUs = bundle.getLong(TimelineInfo.WindowInfo.KEY_POSITION_IN_FIRST_PERIOD_US, 0L);
                TimelineInfo.WindowInfo window = new TimelineInfo.WindowInfo();
                // The uid is always the single-window constant and the third argument always null,
                // whatever the bundle holds.
                window.set(TimelineInfo.WindowInfo.SINGLE_WINDOW_UID, item, null, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
                // isPlaceholder is not among the arguments of window.set, so it is set on the window
                // afterwards.
                window.isPlaceholder = isPlaceholder;
                return window;
            default:
                // Any mode other than 0, 2, 3, 4, 6 and 7 lands here, including 1 and 5.
                ArrayList groupList = bundle.getParcelableArrayList(TrackGroupArrayInfo.KEY_TRACK_GROUPS);
                // A missing list yields an empty TrackGroupArrayInfo rather than null.
                return groupList == null ? new TrackGroupArrayInfo()
                        : new TrackGroupArrayInfo((TrackGroupInfo[]) BundleCollectionUtil.fromBundleList(TrackGroupInfo.FACTORY::fromBundle, groupList).toArray(new TrackGroupInfo[0]));
        }
    }

    /**
     * Modes 17 to 20 each turn on one feature. Any other mode installs the crash handler and, when
     * the CrashShield feature is on, uploads stored analysis reports.
     */
    @Override
    public void onCompleted(boolean enabled) {
        // In every mode a false enabled does nothing.
        switch (this.mode) {
            case 17:
                if (enabled) {
                    // Registration runs only when CrashShieldHandler.isObjectCrashing returns false for
                    // AppEventsManager; any Throwable goes to CrashShieldHandler.handleThrowable instead of propagating.
                    if (!CrashShieldHandler.isObjectCrashing(AppEventsManager.class)) {
                        try {
                            // The callback is added to the pending list before requestAll is
                            // called, so that call already finds it queued.
                            AppSettingsCallbacks.pending.add(new AppEventsStartCallback());
                            AppSettingsCallbacks.requestAll();
                        } catch (Throwable error) {
                            CrashShieldHandler.handleThrowable(error, AppEventsManager.class);
                        }
                    }
                }
                return;
            case 18:
                if (enabled) {
                    // Only sets the flag; nothing here clears it when enabled is false.
                    FacebookFeatureState.sdkFeatureEnabled = true;
                    return;
                } else {
                    return;
                }
            case 19:
                if (enabled) {
                    if (!CrashShieldHandler.isObjectCrashing(MetadataIndexer.class)) {
                        try {
                            try {
                                // The task is handed to FacebookSdk.getExecutor() rather than run
                                // on this thread. An Exception from execute is swallowed by the
                                // inner catch, while other Throwables reach the outer handler.
                                FacebookSdk.getExecutor().execute(new MetadataIndexerEnableTask(2));
                            } catch (Exception exception) {
                            }
                        } catch (Throwable error) {
                            CrashShieldHandler.handleThrowable(error, MetadataIndexer.class);
                        }
                    }
                }
                return;
            case 20:
                if (enabled) {
                    if (!CrashShieldHandler.isObjectCrashing(RestrictiveDataManager.class)) {
                        try {
                            // The flag is set before RestrictiveDataManager.enable() is called.
                            FacebookFeatureState.restrictiveDataFilterEnabled = true;
                            RestrictiveDataManager.enable();
                        } catch (Throwable error) {
                            CrashShieldHandler.handleThrowable(error, RestrictiveDataManager.class);
                        }
                    }
                }
                return;
            default:
                if (enabled) {
                    // The install check and the install happen under CrashReportHandler.LOCK, so
                    // two concurrent enables cannot both install a handler. The later call only
                    // logs a warning.
                    synchronized (CrashReportHandler.LOCK) {
                        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                            // Pending reports are sent on every enabled call, including one that
                            // finds a handler already installed, because this runs before the
                            // installed check.
                            CrashReportHandler.Companion.sendExceptionReports();
                        }
                        if (CrashReportHandler.installed != null) {
                            Log.w("g5.a", "Already enabled!");
                        } else {
                            // The previous default handler is captured and given to the new one
                            // before the new one replaces it, so CrashReportHandler keeps a
                            // reference to it.
                            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                            CrashReportHandler.installed = new CrashReportHandler(defaultUncaughtExceptionHandler);
                            Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler.installed);
                        }
                    }
                    // This block depends only on the CrashShield feature, not on whether the
                    // handler was installed above.
                    if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                        FacebookFeatureState.exceptionAnalyzerEnabled = true;
                        if (FacebookSdk.getAutoLogAppEventsEnabled() && !Utility.isDataProcessingRestricted()) {
                            File reportDirectory = InstrumentUtility.getInstrumentReportDir();
                            // listFiles returns null when the directory cannot be read. A null
                            // directory and a null listing both end as an empty array, so the loop
                            // runs zero times and nothing is sent.
                            File[] reportFiles = reportDirectory == null ? null : reportDirectory.listFiles(new AnalysisReportFilter());
                            if (reportFiles == null) {
                                reportFiles = new File[0];
                            }
                            ArrayList requests = new ArrayList();
                            for (File file : reportFiles) {
                                Intrinsics.checkNotNullParameter(file, "file");
                                InstrumentData report = InstrumentData.Builder.load(file);
                                // Only reports where isValid() is true are sent; a JSONException skips
                                // that file and the remaining files are still processed.
                                if (report.isValid()) {
                                    JSONObject payload = new JSONObject();
                                    try {
                                        payload.put("crash_shield", report.toString());
                                        String applicationId = FacebookSdk.getApplicationId();
                                        // For an application id of 123 the path becomes
                                        // 123/instruments.
                                        String path = String.format("%s/instruments", Arrays.copyOf(new Object[]{applicationId}, 1));
                                        Intrinsics.checkNotNullExpressionValue(path, "java.lang.String.format(format, *args)");
                                        // Each request carries its own report in its callback, so
                                        // a response can be matched to the file it came from.
                                        requests.add(GraphRequest.newPostRequest(null, path, payload, new AnalysisReportUploadCallback(report)));
                                    } catch (JSONException e) {
                                    }
                                }
                            }
                            // A batch is built and run only when at least one valid report
                            // produced a request.
                            if (!requests.isEmpty()) {
                                GraphRequestBatch batch = new GraphRequestBatch(requests);
                                Validate.notEmptyAndContainsNoNulls(batch, "requests");
                                new GraphRequestAsyncTask(batch).executeOnExecutor(FacebookSdk.getExecutor(), new Void[0]);
                            }
                        }
                        // This flag is set whenever the feature is on, even when auto-logging is
                        // off or data processing is restricted and nothing was uploaded.
                        FacebookFeatureState.crashShieldEnabled = true;
                    }
                    if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                        int threadCheckValue = FacebookFeatureState.threadCheckValue;
                    }
                }
                return;
        }
    }

    /**
     * The container is not read in either mode.
     */
    @Override

    public Object create(ComponentContainer container) {
        switch (this.mode) {
            case 0:
                // Mode 0 returns the registry's executor; any other mode returns UiExecutor.INSTANCE.
                return ExecutorsRegistrar.BG_EXECUTOR.get();
            default:
                return UiExecutor.INSTANCE;
        }
    }

    /**
     * Does nothing in every mode.
     */
    @Override
    public void release() {

    }

    /**
     * The argument must be a DrmSessionEventListener.EventDispatcher; any other type fails the
     * cast before any event is sent.
     */
    @Override
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
    }

    @Override
    public Object read(JsonReader jsonReader) {
        // Returns whatever ReportJsonParser.readEntry reads from the reader's current position.
        return ReportJsonParser.readEntry(jsonReader);
    }

    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A null ApplicationInfo gives an empty string. Otherwise the minimum SDK level is
        // returned as decimal text, so an app declaring 24 yields the string 24.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    /**
     * The provider is neither stored nor called.
     */
    @Override
    public void handle(Provider provider) {

    }

    /**
     * For example, with majorVersion 2 the ids 67, 79, 77 match whatever the fourth value is,
     * while with majorVersion 3 the fourth must be 77. An id of 77, 76, 76, 88 matches only at
     * version 2.
     */
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // True for the COMM and MLLT frames, their ids given as character codes. When majorVersion
        // is 2 the fourth character is not checked in either id.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
    }

}
