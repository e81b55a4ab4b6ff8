/*
 * Covers TaggedCallback, one class that implements many callback interfaces; its integer tag and
 * constructor argument decide what each call does. The tests reach it through ListenerSet
 * delivery, a decoder score provider and a FLAC timestamp converter, and a datastore database
 * producer and reset function. They also use Firebase component factories and deferred handlers,
 * task continuations, a breadcrumb source and a feature check callback. Each test assigns the same
 * class to the interface under test and checks the side effect or return value that follows.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.util.Log;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.extractor.FlacStreamMetadata;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.crashlog.BreadcrumbHandler;
import app.crashlog.BreadcrumbSource;
import com.google.firebase.FirebaseApp;
import app.runtime.MediaCodecRanking;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import extractor.BinarySeeker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import interop.ConnectorHolder;
import interop.TokenHolder;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

@RunWith(RobolectricTestRunner.class)
public class TaggedCallbackTest {
    private final List<String> seen = new ArrayList<>();

    @Test
    public void tracksCuesAndEventsReachPlayerListeners() {
        ExoPlayerImpl impl = new ExoPlayerImpl();
        impl.wrappingPlayer = new ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build();
        // Tag 0 with the player impl serves as the iteration-finished callback, which is why
        // onEvents later sees the wrapping player.
        ListenerSet<Player.Listener> listeners = new ListenerSet<>(Looper.getMainLooper(), Clock.DEFAULT, new TaggedCallback(0, impl));
        listeners.add(new Player.Listener() {
            @Override public void onTracksChanged(Tracks tracks) { seen.add("tracks " + tracks.isEmpty()); }
            @Override public void onCues(List<Cue> cues) { seen.add("cues " + cues.size()); }
            @Override public void onEvents(Player player, Player.Events events) { seen.add("events " + (player == impl.wrappingPlayer) + " " + events.contains(Player.EVENT_CUES)); }
        });
        // Tag 1 with a Tracks value delivers onTracksChanged; tag 0 with a cue list, on the next
        // line, delivers onCues.
        listeners.queueEvent(Player.EVENT_TRACKS_CHANGED, new TaggedCallback(1, Tracks.EMPTY));
        listeners.queueEvent(Player.EVENT_CUES, new TaggedCallback(0, Collections.singletonList(new Cue.Builder().setText("Hi").build())));
        // flushEvents runs the queued events at once, but the combined onEvents call is posted to
        // the looper and only arrives after the idle below.
        listeners.flushEvents();
        shadowOf(Looper.getMainLooper()).idle();
        impl.wrappingPlayer.release();
        // The last entry shows that onEvents got the wrapping player and an event set containing
        // EVENT_CUES.
        assertEquals(Arrays.asList("tracks true", "cues 1", "events true true"), seen);
    }

    @Test
    public void decodersScoreByFormatAndFlacSeeksAimAtSamples() {
        MediaCodecInfo flacDecoder = MediaCodecInfo.newInstance("c2.android.flac.decoder", MimeTypes.AUDIO_FLAC, MimeTypes.AUDIO_FLAC, null, false, true, false, false, false);
        // The score is 1 when the decoder handles the format's MIME type and 0 otherwise, so the
        // FLAC decoder scores 1 for FLAC and 0 for AAC.
        MediaCodecRanking.ScoreProvider forFlac = new TaggedCallback(0, new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_FLAC).build());
        MediaCodecRanking.ScoreProvider forAac = new TaggedCallback(0, new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).build());
        assertEquals(1, forFlac.getScore(flacDecoder));
        assertEquals(0, forAac.getScore(flacDecoder));

        // The metadata gives 44100 Hz and 441000 total samples, which is a 10 s stream.
        BinarySeeker.TimestampConverter converter = new TaggedCallback(0, new FlacStreamMetadata(4096, 4096, 0, 0, 44100, 2, 16, 441000, new ArrayList<>(), new ArrayList<>()));
        // Microseconds map to a sample number: 500000 times 44100 divided by 1000000 is 22050.
        assertEquals(22050, converter.scaleToRange(500_000));
        // 60 s would be 2646000 samples, past the end of the stream, so the result is held at
        // 440999, one below the total.
        assertEquals(440999, converter.scaleToRange(60_000_000));
    }

    @Test
    public void metricsResetClearsDropsAndStampsTheUploadTime() {
        SchemaManager schema = new SchemaManager(RuntimeEnvironment.getApplication(), null);
        SQLiteEventStore store = new SQLiteEventStore(() -> 1234L, schema);
        // Tag 0 with the schema manager produces a writable database that already holds the
        // datastore tables.
        SQLiteDatabase db = (SQLiteDatabase) new TaggedCallback(0, schema).produce();
        db.execSQL("INSERT INTO log_event_dropped VALUES ('clicks', 1, 5)");
        // Tag 0 with the store resets the metrics: it empties log_event_dropped and stores the
        // clock time, 1234 from the lambda, as the last upload time.
        SQLiteEventStore.Function reset = new TaggedCallback(0, store);
        reset.apply(db);
        // The subquery counts the dropped rows left, and the outer select reads the stamped upload
        // time from the first state row.
        try (Cursor c = db.rawQuery("SELECT (SELECT COUNT(*) FROM log_event_dropped), last_metrics_upload_ms FROM global_log_event_state", null)) {
            c.moveToNext();
            assertEquals("0 1234", c.getInt(0) + " " + c.getLong(1));
        }
    }

    @Test
    public void firebaseComponentsAndDeferredProvidersAreBound() {
        Context context = RuntimeEnvironment.getApplication();
        Executor background = Runnable::run;
        // The container below answers this qualified key with the background executor and returns
        // null for any other key.
        Qualified<Executor> key = new Qualified<>(Deprecated.class, Executor.class);
        ComponentContainer container = new ComponentContainer() {
            // Context requests get the application and any other class gets a new FirebaseApp,
            // which supplies the heartbeat controller's persistence key.
            @Override public <T> T get(Class<T> type) { return type.cast(type == Context.class ? context : new FirebaseApp("[DEFAULT]", "1:app")); }
            @Override public <T> Set<T> setOf(Qualified<T> k) { return Collections.emptySet(); }
            @Override public <T> Provider<T> getProvider(Class<T> type) { return () -> null; }
            @Override public <T> T get(Qualified<T> k) { return k.equals(key) ? k.type.cast(background) : null; }
        };
        // Tag 0 with a plain value gives a factory that returns that value whatever the container
        // holds.
        ComponentFactory constant = new TaggedCallback(0, "value");
        DefaultHeartBeatController tracker = (DefaultHeartBeatController) new TaggedCallback(1, key).create(container);
        assertEquals("value", constant.create(container));
        // The persistence key joins the app name and the second FirebaseApp argument with a plus
        // sign.
        assertEquals("[DEFAULT]+1:app", tracker.persistenceKey);
        assertSame(background, tracker.backgroundExecutor);

        ConnectorHolder connectors = new ConnectorHolder();
        TokenHolder tokens = new TokenHolder();
        // Tags 11 and 12 store what the deferred provider yields into the connector and token
        // holders.
        Deferred.DeferredHandler connectorHandler = new TaggedCallback(11, connectors);
        connectorHandler.handle(() -> new connector.Connector() { });
        ((Deferred.DeferredHandler) new TaggedCallback(12, tokens)).handle(() -> new token.TokenSource() { });
        assertTrue(connectors.connector.get() != null && tokens.token.get() != null);
    }

    @Test
    public void taskContinuationsHandOnTheFetchAndReleaseTheLatch() throws Exception {
        ConfigFetchHandler.FetchResponse response = new ConfigFetchHandler.FetchResponse(new ConfigContainer(new JSONObject(), 1));
        // The continuation ignores the fetched container, fetch time 2, and returns a task holding
        // the response it was built with.
        Task<Object> fetched = Tasks.forResult(new ConfigContainer(new JSONObject(), 2)).onSuccessTask(Runnable::run, new TaggedCallback(0, response));
        assertSame(response, fetched.getResult());

        CountDownLatch latch = new CountDownLatch(1);
        // Tag 0 with a latch counts it down once the earlier task is done; the inline executor
        // makes that happen before the check.
        Tasks.forResult("done").continueWithTask(Runnable::run, new TaggedCallback(0, latch));
        assertEquals(0, latch.getCount());
    }

    @Test
    public void breadcrumbHandlersWaitWhileCrashlyticsIsDisabled() {
        AnalyticsDeferredProxy analytics = new AnalyticsDeferredProxy();
        // Registrations go through the proxy; while its breadcrumbSource is unset, handlers are
        // kept in breadcrumbHandlerList.
        BreadcrumbSource deferred = new TaggedCallback(0, analytics);
        BreadcrumbHandler first = new BreadcrumbHandler() { };
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG);
        deferred.registerBreadcrumbHandler(first);
        // The debug message is only recorded because the tag was made loggable at DEBUG before
        // registering.
        assertEquals("Could not register handler for breadcrumbs events.", ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).msg);
        // Once a source is set, later handlers go straight to it and the kept list still holds
        // only the first handler.
        analytics.breadcrumbSource = handler -> seen.add("registered");
        deferred.registerBreadcrumbHandler(new BreadcrumbHandler() { });
        assertEquals(Collections.singletonList(first), analytics.breadcrumbHandlerList);
        assertEquals(Collections.singletonList("registered"), seen);
    }

    @Test
    public void errorReportIsSavedOnlyWhenTheFeatureIsOn() throws Exception {
        // The application id and client token are set before sdkInitialize so initialization can
        // complete.
        FacebookSdk.setApplicationId("1234");
        FacebookSdk.setClientToken("token");
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        com.facebook.internal.FeatureManager.Callback saveOff = new TaggedCallback(0, "disabled feature");
        // A false result from the feature check leaves the text unsaved.
        saveOff.onCompleted(false);
        com.facebook.internal.FeatureManager.Callback save = new TaggedCallback(0, "crash in player");
        // A true result writes a report file holding the text into the instrument report
        // directory.
        save.onCompleted(true);
        List<String> reports = new ArrayList<>();
        // Every file in that directory is read back as UTF-8 so both the saved and the skipped
        // text can be searched for.
        for (File report : InstrumentUtility.getInstrumentReportDir().listFiles()) {
            reports.add(new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8));
        }
        assertTrue(reports.stream().anyMatch(report -> report.contains("crash in player")));
        assertTrue(reports.stream().noneMatch(report -> report.contains("disabled feature")));
    }
}
