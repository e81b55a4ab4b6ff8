/*
 * Covers the app.core callback and task classes: event objects sent through a ListenerSet, and a
 * writer that adds dropped-event counts in SQLite. It also covers a retry step, a token fetch
 * failure handler and a config activation continuation. Each test builds small app objects by hand
 * and calls one callback interface directly. It then checks the recorded values or the state left
 * on those objects.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callback.Item;
import app.callback.Target;
import app.config.ConfigSource;
import app.config.data.ConfigValues;
import app.connection.PersistentConnectionImpl;
import app.logging.DroppedLog;
import app.runtime.VideoPlayer;
import app.source.PlaybackInfo;
import app.source.PlaybackRecord;
import app.sync.SynchronizationGuard;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import app.transport.ContextRecord;
import app.upload.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

@RunWith(RobolectricTestRunner.class)
public class CoreEventsTest {

    @Test
    public void analyticsEventsReachReceiversThroughListenerSet() {
        List<Object> seen = new ArrayList<>();
        // Every event below carries this same EventTime key.
        Receiver.EventTime key = new Receiver.EventTime();
        // One local class implements both Receiver and VideoPlayer.Listener, so a single listener
        // in the set collects every event type.
        class Collector implements Receiver, VideoPlayer.Listener {
            @Override public void onBandwidthEstimate(EventTime at, int totalLoadTimeMs, long totalBytesLoaded) { seen.add(totalLoadTimeMs + " ms " + totalBytesLoaded + " bytes"); }
            @Override public void onLoadError(PlaybackInfo mediaLoadData) { seen.add(mediaLoadData); }
            @Override public void onItem(Item item) { seen.add(item); }
            @Override public void onEvent(int index) { seen.add("event " + index); }
        }
        // The set holds plain Objects because the listener type differs per event; the no-op
        // iteration callback keeps seen to the events alone.
        ListenerSet<Object> listeners = new ListenerSet<>(Looper.getMainLooper(), Clock.DEFAULT, (l, flags) -> { });
        listeners.add(new Collector());
        PlaybackInfo loadData = new PlaybackInfo();
        Item item = new Item();

        // The receiver prints load time 250 and 4096 bytes; the expected list shows the last
        // argument, 131072, is not reported.
        listeners.sendEvent(0, new BandwidthEstimateEvent(key, 250, 4096, 131072));
        // Only the PlaybackInfo reaches onLoadError, so seen holds that object itself.
        listeners.sendEvent(0, new LoadErrorEvent(key, new PlaybackRecord(), loadData, new IOException("reset"), false));
        // Tag 1 with an Item forwards it to onItem.
        listeners.sendEvent(0, new ForwardCallback(1, item, key));
        // The expected list shows index 7 reaching onEvent.
        listeners.sendEvent(0, new IndexedCallback(7, 2, new Target()));

        assertEquals(Arrays.asList("250 ms 4096 bytes", loadData, item, "event 7"), seen);
    }

    @Test
    public void droppedEventCountsAddUpPerSourceAndReason() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // Only one row per source and reason comes back below, so the writer adds to an existing
        // row instead of inserting another.
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count BIGINT)");
        DroppedLog.Reason cacheFull = new DroppedLog.Reason(2);
        SQLiteEventStore.Function first = new DroppedEventWriter(3, "clicks", cacheFull);
        first.apply(db);
        new DroppedEventWriter(4, "clicks", cacheFull).apply(db);
        new DroppedEventWriter(5, "clicks", new DroppedLog.Reason(1)).apply(db);

        // Sorting by reason gives reason 1 with 5 and reason 2 with 3 plus 4, which is 7.
        try (Cursor c = db.rawQuery("SELECT reason, events_dropped_count FROM log_event_dropped ORDER BY reason", null)) {
            List<String> rows = new ArrayList<>();
            while (c.moveToNext()) rows.add(c.getInt(0) + ":" + c.getLong(1));
            assertEquals(Arrays.asList("1:5", "2:7"), rows);
        }
    }

    @Test
    public void retryStepSchedulesTheNextAttempt() {
        Uploader uploader = new Uploader();
        ContextRecord context = new ContextRecord();
        // The step is built for attempt 2 and schedules attempt 3 for the same context.
        SynchronizationGuard.CriticalSection step = new RetryTask(uploader, 2, context);
        step.execute();
        assertEquals(Integer.valueOf(3), uploader.workScheduler.attempts.get(context));
    }

    @Test
    public void onlyTheLatestTokenErrorDisconnectsAndReconnects() {
        PersistentConnectionImpl connection = new PersistentConnectionImpl();
        // The connection treats 5 as the current token attempt.
        connection.latestAttempt = 5;
        OnFailureListener stale = new TokenFetchFailure(4, connection);
        // A failure from attempt 4 is stale: the state stays null and the counter stays at 5.
        stale.onFailure(new Exception("late"));
        assertNull(connection.state);
        assertEquals(5, connection.latestAttempt);

        OnFailureListener latest = new TokenFetchFailure(5, connection);
        // A failure from the current attempt disconnects and moves the counter to 6, so any later
        // failure from attempt 5 counts as stale.
        latest.onFailure(new Exception("denied"));
        assertEquals(PersistentConnectionImpl.ConnectionState.Disconnected, connection.state);
        assertEquals(6, connection.latestAttempt);
    }

    @Test
    public void activationStoresOnlyFreshValues() {
        ConfigSource config = new ConfigSource(Runnable::run);
        ConfigValues fetched = new ConfigValues("fetched at 2");
        Task bothDone = Tasks.forResult(null);

        // Fetched values marked fetched at 2 replace active values marked fetched at 1, so
        // activation reports true and the cache holds the fetched object.
        Task<Object> activated = bothDone.continueWithTask(config.executor, new TokenResolver(config, Tasks.forResult(fetched), Tasks.forResult(new ConfigValues("fetched at 1"))));
        assertEquals(true, activated.getResult());
        assertSame(fetched, config.cache.values);

        // Here the fetched and active values are both marked fetched at 2, so nothing is activated
        // and the result is false.
        Task<Object> again = bothDone.continueWithTask(config.executor, new TokenResolver(config, Tasks.forResult(new ConfigValues("fetched at 2")), Tasks.forResult(fetched)));
        assertEquals(false, again.getResult());
    }
}
