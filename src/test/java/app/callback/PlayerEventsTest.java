/*
 * Checks that Media3 player and analytics callbacks reach listeners in the order they were raised
 * when driven through the app's small event objects. The first test feeds event objects straight
 * into a ListenerSet and records each listener call as a string. The second posts runnables to the
 * main looper. Those runnables push load and DRM events through a MediaSourceList forwarder into a
 * real ExoPlayer's analytics collector. Both tests append to the shared seen list and compare it
 * with the full expected sequence, so any reordering or missing call fails the assertion.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerEventsTest {
    /**
     * Filled by the listener overrides in call order; JUnit builds a fresh instance per test
     * method, so each test starts with it empty.
     */
    private final List<String> seen = new ArrayList<>();

    @Test
    public void playerEventsReachListenersThroughListenerSet() {
        // The iteration-finished callback does nothing, so only the per-event overrides below
        // write to seen.
        ListenerSet<Player.Listener> listeners = new ListenerSet<>(Looper.getMainLooper(), Clock.DEFAULT, (l, flags) -> { });
        listeners.add(new Player.Listener() {
            @Override public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) { seen.add("playWhenReady " + playWhenReady + " " + reason); }
            @Override public void onPlaybackStateChanged(int state) { seen.add("state " + state); }
            @Override public void onPlaybackSuppressionReasonChanged(int reason) { seen.add("suppression " + reason); }
            @Override public void onPlayerErrorChanged(PlaybackException error) { seen.add("error " + error.getMessage()); }
            @Override public void onMediaItemTransition(MediaItem item, int reason) { seen.add("item " + item.mediaId + " " + reason); }
            @Override public void onRepeatModeChanged(int mode) { seen.add("repeat " + mode); }
            @Override public void onMediaMetadataChanged(MediaMetadata metadata) { seen.add("title " + metadata.title); }
            @Override public void onSurfaceSizeChanged(int width, int height) { seen.add("surface " + width + "x" + height); }
        });
        // One PlaybackInfo feeds four events below: playWhenReady true, state READY (3),
        // suppression for transient audio focus loss (1) and the no network error.
        PlaybackInfo info = new PlaybackInfo(true, Player.STATE_READY, Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS,
                new PlaybackException("no network", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED));
        ExoPlayerImpl player = new ExoPlayerImpl();
        player.mediaMetadata = new MediaMetadata.Builder().setTitle("Episode 3").build();

        // With index 0 and the PlaybackInfo the test expects onPlayWhenReadyChanged with reason
        // REMOTE (4); with index 1 and a MediaItem it expects onMediaItemTransition with reason
        // AUTO (1).
        listeners.sendEvent(Player.EVENT_PLAY_WHEN_READY_CHANGED, new ChangeWithReasonEvent(Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE, 0, info));
        listeners.sendEvent(Player.EVENT_MEDIA_ITEM_TRANSITION, new ChangeWithReasonEvent(Player.MEDIA_ITEM_TRANSITION_REASON_AUTO, 1, new MediaItem.Builder().setMediaId("ep4").build()));
        // The same PlaybackInfo with index 0, 1 and 2 yields the suppression reason, the error
        // message and the playback state, in that order.
        listeners.sendEvent(Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED, new PlaybackInfoEvent(info, 0));
        listeners.sendEvent(Player.EVENT_PLAYER_ERROR, new PlaybackInfoEvent(info, 1));
        listeners.sendEvent(Player.EVENT_PLAYBACK_STATE_CHANGED, new PlaybackInfoEvent(info, 2));
        listeners.sendEvent(Player.EVENT_REPEAT_MODE_CHANGED, new RepeatModeEvent(Player.REPEAT_MODE_ALL));
        // The title comes from the mediaMetadata field set on the player above, not from an
        // argument of the event.
        listeners.sendEvent(Player.EVENT_MEDIA_METADATA_CHANGED, new MediaMetadataEvent(player));
        listeners.sendEvent(Player.EVENT_SURFACE_SIZE_CHANGED, new SurfaceSizeEvent(1080, 1920));

        // sendEvent runs each call before returning when it is on the ListenerSet's own looper, so
        // the list is complete without idling. REPEAT_MODE_ALL prints as 2.
        assertEquals(Arrays.asList("playWhenReady true 4", "item ep4 1", "suppression 1", "error no network", "state 3",
                "repeat 2", "title Episode 3", "surface 1080x1920"), seen);
    }

    @Test
    public void sourceAndDrmEventsReachAnalyticsListenersWhenPosted() {
        ExoPlayer exo = new ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build();
        exo.addAnalyticsListener(new AnalyticsListener() {
            @Override public void onLoadStarted(EventTime t, LoadEventInfo info, MediaLoadData data) { seen.add("started " + info.loadTaskId); }
            @Override public void onLoadCompleted(EventTime t, LoadEventInfo info, MediaLoadData data) { seen.add("completed " + info.loadTaskId); }
            @Override public void onLoadError(EventTime t, LoadEventInfo info, MediaLoadData data, IOException e, boolean wasCanceled) { seen.add("failed " + e.getMessage() + " " + wasCanceled); }
            @Override public void onDrmSessionAcquired(EventTime t, int state) { seen.add("drm acquired " + state); }
            @Override public void onDrmKeysLoaded(EventTime t) { seen.add("keys loaded"); }
            @Override public void onDrmKeysRemoved(EventTime t) { seen.add("keys removed"); }
        });
        // The forwarder hands each source and DRM event to the real player's analytics collector,
        // which is how the listener added above receives them.
        MediaSourceList.ForwardingEventListener forwarder = new MediaSourceList.ForwardingEventListener(new MediaSourceList(exo.getAnalyticsCollector()));
        // The same id pair, 0 and null, goes with every posted event.
        Pair pair = Pair.create(0, null);
        // Load task id 7 is what the started and completed entries print.
        LoadEventInfo info = new LoadEventInfo(7, new DataSpec(Uri.parse("https://cdn.example/ep1.m3u8")), 0);
        MediaLoadData data = new MediaLoadData(C.DATA_TYPE_MEDIA);
        Handler handler = new Handler(Looper.getMainLooper());

        // Index 0 reports load started and index 1 load completed, both for task 7.
        handler.post(new LoadEventRunnable(forwarder, pair, info, data, 0));
        handler.post(new LoadEventRunnable(forwarder, pair, info, data, 1));
        handler.post(new LoadErrorRunnable(forwarder, pair, info, data, new IOException("timeout"), false));
        handler.post(new DrmSessionAcquiredRunnable(forwarder, pair, 4));
        // For the keys runnable, 1 yields keys loaded and 0 keys removed, per the expected list.
        handler.post(new DrmKeysRunnable(forwarder, pair, 1));
        handler.post(new DrmKeysRunnable(forwarder, pair, 0));
        // Posting only queues the runnables; idling the main looper runs them in post order before
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        exo.release();

        // Order follows posting order: started, completed, the timeout error with wasCanceled
        // false, DRM session state 4, then keys loaded and removed.
        assertEquals(Arrays.asList("started 7", "completed 7", "failed timeout false", "drm acquired 4", "keys loaded", "keys removed"), seen);
    }
}
