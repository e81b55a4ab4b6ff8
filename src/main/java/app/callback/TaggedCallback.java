/*
 * Serves as one object for many single-method callback interfaces. Each method casts target to the
 * type it works on, and kind chooses a branch only in invoke, create and handle. The methods cover
 * delivering tracks, cues and combined events to listeners, codec scoring, FLAC time-to-sample
 * conversion, event store maintenance, breadcrumb registration, injected-provider handlers and
 * task continuations. The target type must match the interface the object is used through, because
 * a mismatch fails as a ClassCastException only when that method is called.
 */
package app.callback;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import com.google.firebase.FirebaseApp;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import app.runtime.MediaCodecRanking;
import app.crashlog.BreadcrumbHandler;
import app.crashlog.DisabledBreadcrumbSource;
import app.crashlog.BreadcrumbSource;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import connector.Connector;
import extractor.BinarySeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import com.facebook.internal.FeatureManager;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.facebook.internal.instrument.InstrumentUtility;
import interop.ConnectorHolder;
import interop.TokenHolder;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import token.TokenSource;

public final class TaggedCallback implements ListenerSet.IterationFinishedEvent, ListenerSet.Event,
        MediaCodecRanking.ScoreProvider, BinarySeeker.TimestampConverter,
        FeatureManager.Callback, SQLiteEventStore.Producer, SQLiteEventStore.Function,
        BreadcrumbSource, Continuation, Deferred.DeferredHandler,
        SuccessContinuation, ComponentFactory {

    /**
     * Read only by invoke(Object), create and handle, each of which gives it its own meaning; e.g.
     * kind 1 means tracks in invoke but a heartbeat controller in create.
     */
    public final int kind;
    public final Object target;

    public TaggedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 1: {
                Tracks tracks = (Tracks) target;
                ((Player.Listener) listener).onTracksChanged(tracks);
                break;
            }
            default: {
                // Any kind other than 1 takes this branch, so target must then be a List of cues.
                List cues = (List) target;
                ((Player.Listener) listener).onCues(cues);
                break;
            }
        }
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler event) {
        AnalyticsDeferredProxy self = (AnalyticsDeferredProxy) target;
        // Holding the proxy's lock makes the source check and the registration one step for any
        // other code that synchronizes on the proxy.
        synchronized (self) {
            // Events are kept while no real source is registered yet.
            if (self.breadcrumbSource instanceof DisabledBreadcrumbSource) {
                self.breadcrumbHandlerList.add(event);
            }
            // The handler is passed to the current source in both cases, so while the disabled
            // source is in place it is both kept in the list and handed to that source.
            self.breadcrumbSource.registerBreadcrumbHandler(event);
        }
    }

    @Override
    public int getScore(Object decoder) {
        Format format = (Format) target;
        MediaCodecInfo codec = (MediaCodecInfo) decoder;
        if (codec == null) {
            // A null decoder fails immediately rather than at the first field access.
            throw null;
        }
        String name = format.sampleMimeType;
        // A codec matches on either the format's sample MIME type or its alternative MIME type. A
        // null sampleMimeType never satisfies the first test, because equals(null) is false.
        boolean nameMatch = codec.mimeType.equals(name) || codec.mimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(format));
        if (nameMatch && codec.isFormatFunctionallySupported(format)) {
            // The score has two values only: 1 for a matching codec that supports the format
            // functionally, and 0 for any other codec.
            return 1;
        }
        return 0;
    }

    @Override
    public Object apply(Object obj) {
        SQLiteEventStore store = (SQLiteEventStore) target;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        if (store == null) {
            throw null;
        }
        // Every dropped-event row is deleted first, then the store's wall clock time is written as
        // last_metrics_upload_ms. The function returns null.
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        db.compileStatement(
                "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.wallClock.getTime()).execute();
        return null;
    }

    @Override
    public Object produce() {
        SchemaManager schemaManager = (SchemaManager) target;
        // Calls the schema manager's getWritableDatabase again on each produce call.
        return schemaManager.getWritableDatabase();
    }

    @Override
    public long scaleToRange(long timeUs) {
        FlacStreamMetadata metadata = (FlacStreamMetadata) target;
        // Converts microseconds to a sample index and clamps it. At 44100 Hz, 2,000,000 us gives
        // 2,000,000 * 44100 / 1,000,000 = 88200. A time past the end clamps to totalSamples - 1,
        // and a negative time clamps to 0. Multiplying before dividing keeps the fractional
        // seconds.
        return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
    }

    @Override
    public void invoke(Object listener, FlagSet flags) {
        ExoPlayerImpl player = (ExoPlayerImpl) target;
        Player.Listener playerListener = (Player.Listener) listener;
        // Dereferences the player, so a null target fails before the listener is called.
        player.getClass();
        // The flags gathered during the iteration are wrapped in one Player.Events and reported
        // against the wrapping player rather than this implementation object.
        playerListener.onEvents(player.wrappingPlayer, new Player.Events(flags));
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (kind) {
            // Kind 0 hands back a fixed instance; any other kind builds a heartbeat controller whose
            // executor is looked up by the qualified key in target.
            case 0:
                return target;
            default:
                Qualified key = (Qualified) target;
                // Heartbeat consumers are requested as a set under the unqualified
                // HeartBeatConsumer key, so all registered consumers are passed together.
                return new DefaultHeartBeatController(
                        container.get(Context.class),
                        container.get(FirebaseApp.class).getPersistenceKey(),
                        container.setOf(Qualified.unqualified(HeartBeatConsumer.class)),
                        container.getProvider(UserAgentPublisher.class),
                        (Executor) container.get(key));
        }
    }

    @Override
    public void handle(Provider provider) {
        // Kind 11 stores a connector and any other kind a token source. Each is taken from the
        // provider when this handler is called and passed to the holder's set.
        switch (kind) {
            case 11:
                ConnectorHolder holder = (ConnectorHolder) target;
                Connector connector = (Connector) provider.get();
                holder.connector.set(connector);
                break;
            default:
                TokenHolder tokenHolder = (TokenHolder) target;
                TokenSource tokenSource = (TokenSource) provider.get();
                tokenHolder.token.set(tokenSource);
                break;
        }
    }

    @Override
    public Task then(Object task) {
        ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse) target;
        ConfigContainer container = (ConfigContainer) task;
        // Returns an already completed task holding the fetch response from target, so the next
        // step in the chain receives that response.
        return Tasks.forResult(response);
    }

    @Override
    public void onCompleted(boolean shouldPing) {
        String message = (String) target;
        if (shouldPing) {
            try {
                // Any Exception raised while building or writing the report is caught and dropped,
                // so none reaches the caller.
                ErrorReport report = new ErrorReport(message);
                // Only complete reports are written.
                if (report.message == null || report.timestamp == null) {
                    return;
                }
                InstrumentUtility.writeFile(report.fileName, report.toString());
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) target;
        // Counts the latch down once for each completed task, whatever its outcome, so a waiter is
        // released once the expected number of tasks have finished.
        latch.countDown();
        return null;
    }
}
