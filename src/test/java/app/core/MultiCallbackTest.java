/*
 * Drives one MultiCallback class through each role its middle int selects, calling it only through
 * the interface that role serves. As Media3 ListenerSet events, modes 2, 5 and 6 deliver nothing,
 * a PlaybackInfo or a VideoSize. As mode 0 it is, in turn, a transport event-store query, a text
 * track factory, a pair of fetch listeners and a purchase startup listener. Every role reports
 * into the shared seen list, and each test asserts on what reached it. The Robolectric runner
 * supplies the main looper and the application context used by the store and the Facebook SDK.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.common.collect.ImmutableList;
import app.fetch.Diagnostics;
import app.fetch.Fetcher;
import app.purchase.Holder;
import app.purchase.StartupTask;
import app.selection.TrackSelector;
import app.settings.Record;
import app.source.PlaybackInfo;
import app.transport.ContextRecord;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackTest {
    /**
     * JUnit builds a new instance for each test, so each test starts with an empty list; it serves
     * as receiver log, listener and executor sink.
     */
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void playbackInfoAndSizeReachReceiversThroughListenerSet() {
        // The iteration-finished callback does nothing. The test reads seen right after the sends
        // without idling the looper, so it relies on events being delivered during sendEvent on
        // this thread.
        ListenerSet<Object> listeners = new ListenerSet<>(Looper.getMainLooper(), Clock.DEFAULT, (l, flags) -> { });
        listeners.add(new Receiver() {
            @Override public void onPlaybackInfo(EventTime key, PlaybackInfo info) { seen.add(info); }
            @Override public void onVideoSizeChanged(VideoSize size) { seen.add(size.width + "x" + size.height); }
        });
        PlaybackInfo info = new PlaybackInfo();
        // Mode 2 with null arguments must reach neither receiver method, since seen ends up
        // holding only the info and the size.
        listeners.sendEvent(0, new MultiCallback(null, 2, null));
        // Mode 5 hands its third argument to onPlaybackInfo, so the same PlaybackInfo object is
        // expected in seen.
        listeners.sendEvent(0, new MultiCallback(new Receiver.EventTime(), 5, info));
        // Mode 6 hands the VideoSize to onVideoSizeChanged, which the receiver records as
        // "720x1280".
        listeners.sendEvent(0, new MultiCallback(null, 6, new VideoSize(720, 1280)));
        assertEquals(Arrays.asList(info, "720x1280"), seen);
    }

    @Test
    public void uploadStepChecksForAContextsPendingEvents() {
        SQLiteEventStore store = new SQLiteEventStore(System::currentTimeMillis, new SchemaManager(RuntimeEnvironment.getApplication(), null));
        SQLiteDatabase db = store.getDb();
        // The row inserted below carries 'cct' and 1, matching this record, so the lookup resolves
        // to context id 3.
        ContextRecord context = new ContextRecord("cct", 1);
        SQLiteEventStore.Function hasPending = new MultiCallback(store, 0, context);
        // No context row exists yet, so the query finds no pending events and returns false.
        assertEquals(false, hasPending.apply(db));
        db.execSQL("INSERT INTO transport_contexts VALUES (3, 'cct', 1)");
        // Two events now point at context 3, so the same function object, applied again, returns
        // true.
        db.execSQL("INSERT INTO events (_id, context_id) VALUES (10, 3), (11, 3)");
        assertEquals(true, hasPending.apply(db));
    }

    @Test
    public void textTrackFactoryListsEachTrackOfTheGroup() {
        TrackGroup group = new TrackGroup(new Format.Builder().setSampleMimeType(MimeTypes.TEXT_VTT).setLanguage("en").build(),
                new Format.Builder().setSampleMimeType(MimeTypes.TEXT_VTT).setLanguage("es").build());
        // The third argument here is a language string, yet the expected result below still lists
        // the "es" track, so this factory does not filter by it.
        TrackSelector.TrackInfo.TrackFactory factory = new MultiCallback(DefaultTrackSelector.Parameters.DEFAULT, 0, "en");
        // Renderer index 2 and one support flag per track; 4 is the Media3 FORMAT_HANDLED
        // capability. Items come back in group order, as renderer:track:language, "2:0:en" then
        // "2:1:es".
        ImmutableList infos = factory.create(2, group, new int[]{4, 4});
        List<String> tracks = new ArrayList<>();
        for (Object o : infos) {
            TrackSelector.TrackGroupItem item = (TrackSelector.TrackGroupItem) o;
            tracks.add(item.rendererIndex + ":" + item.trackIndex + ":" + item.format.language);
        }
        assertEquals(Arrays.asList("2:0:en", "2:1:es"), tracks);
    }

    @Test
    public void diagnosticsReachBothListeners() {
        // Both delegates append to seen, so a single onDiagnostics call must yield the same object
        // twice.
        Fetcher.Listener both = new MultiCallback((Fetcher.Listener) seen::add, 0, (Fetcher.Listener) seen::add);
        Diagnostics diagnostics = new Diagnostics();
        both.onDiagnostics(diagnostics);
        assertEquals(Arrays.asList(diagnostics, diagnostics), seen);
    }

    @Test
    public void purchaseLoggingStartsOnceAndOnlyWhenBothFlagsAreOn() {
        // The SDK is given an app id and a client token before sdkInitialize. Auto-logging of app
        // events is one of the two flags the listener checks; the Record's boolean is the other.
        FacebookSdk.setApplicationId("1234");
        FacebookSdk.setClientToken("token");
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        Executor executor = FacebookSdk.getExecutor();
        // Tasks are captured in seen instead of run, so seen.size() counts how many startups were
        // submitted.
        FacebookSdk.setExecutor(seen::add);
        try {
            // The started flag is static, so it is reset here or an earlier run could leave it
            // true and hide the first start.
            Holder.started = false;
            StartupTask.Listener off = new MultiCallback(new Record(false), 0, "1234");
            // With the Record flag false, nothing is submitted even though auto-logging is on.
            off.startWithAppId();
            assertEquals(Collections.emptyList(), seen);
            StartupTask.Listener on = new MultiCallback(new Record(true), 0, "1234");
            // Two calls submit one task: after the first start the shared flag blocks the second.
            on.startWithAppId();
            on.startWithAppId();
            assertEquals(1, seen.size());
        } finally {
            // The real executor is put back so later code in the same process does not feed tasks
            // into this test's list.
            FacebookSdk.setExecutor(executor);
        }
    }
}
