/*
 * Implements six callback interfaces over one kind selector and two untyped fields, owner and
 * payload, which each method casts to what it needs. invoke picks a listener action by kind,
 * execute runs an uploader step as a critical section, apply asks whether a transport context has
 * stored events, onDiagnostics fans out to two listeners, startWithAppId may start purchase
 * tracking, and create builds per-track items. The owner and payload types must match the method
 * that will be called, or a cast throws ClassCastException.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.ImmutableList;
import app.fetch.Diagnostics;
import app.fetch.Fetcher;
import app.purchase.Holder;
import app.purchase.StartupTask;
import app.rows.RowMapper;
import androidx.media3.common.VideoSize;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.facebook.FacebookSdk;
import com.facebook.UserSettingsManager;
import com.facebook.internal.Validate;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.selection.TrackSelector;
import app.settings.Record;
import app.source.PlaybackInfo;
import app.sync.SynchronizationGuard;
import app.transport.ContextRecord;
import app.upload.Uploader;
import androidx.media3.common.util.ListenerSet;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class MultiCallback implements ListenerSet.Event, TrackSelector.TrackInfo.TrackFactory, StartupTask.Listener, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, Fetcher.Listener {
    public final int kind;
    public final Object owner, payload;

    @Override
    public void invoke(Object obj) {
        // Kinds 0 to 4 only null-check the receiver; kind 5 needs owner to be an event time and
        // payload playback info; any other kind needs payload to be a video size.
        switch (kind) {
            case 0:
                // the listener is only null-checked here
                ((Receiver) obj).getClass();
                return;
            case 1:
                ((Receiver) obj).getClass();
                return;
            case 2:
                ((Receiver) obj).getClass();
                return;
            case 3:
                ((Receiver) obj).getClass();
                return;
            case 4:
                ((Receiver) obj).getClass();
                return;
            case 5:
                ((Receiver) obj).onPlaybackInfo((Receiver.EventTime) owner, (PlaybackInfo) payload);
                return;
            default:
                VideoSize size = (VideoSize) payload;
                ((Receiver) obj).onVideoSizeChanged(size);
                int width = size.width;
                return;
        }
    }

    @Override
    public Object execute() {
        // Kind 9 loads and returns a batch for the context record in payload; every other kind
        // records success for the iterable of events in payload and returns null.
        switch (kind) {
            case 9:
                return ((Uploader) owner).eventStore.loadBatch((ContextRecord) payload);
            default:
                ((Uploader) owner).eventStore.recordSuccess((Iterable) payload);
                return null;
        }
    }

    @Override
    public Object apply(Object obj) {
        SQLiteEventStore store = (SQLiteEventStore) owner;
        ContextRecord record = (ContextRecord) payload;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        store.getClass();
        // If no id is found for the record, the answer is false and the events table is not
        // queried; otherwise LIMIT 1 stops the probe at the first event for that context.
        Long contextId = SQLiteEventStore.getTransportContextId(database, record);
        return contextId == null ? Boolean.FALSE
                : (Boolean) SQLiteEventStore.tryWithCursor(store.getDb()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}),
                new RowMapper(24));
    }

    /**
     * Owner is called before payload with the same diagnostics, so an exception from owner's call
     * keeps payload from being called.
     */
    @Override
    public void onDiagnostics(Diagnostics diagnostics) {
        ((Fetcher.Listener) owner).onDiagnostics(diagnostics);
        ((Fetcher.Listener) payload).onDiagnostics(diagnostics);
    }

    @Override
    public void startWithAppId() {
        Record record = (Record) owner;
        String appId = (String) payload;
        // When the crash shield has flagged the holder class, the whole start is skipped.
        if (CrashShieldHandler.isObjectCrashing(Holder.class)) return;
        try {
            boolean systemPlay = false;
            // Tracking needs both the record flag and the auto-log setting; a null record counts
            // as disabled.
            final boolean metaDataPlay = record != null && record.enabled;
            // The settings read has its own guard, so a failure there leaves systemPlay false and
            // goes to the crash shield instead of ending the method.
            if (!CrashShieldHandler.isObjectCrashing(UserSettingsManager.class)) {
                try {
                    Validate.sdkInitialized();
                    systemPlay = UserSettingsManager.getAutoLogAppEventsEnabled();
                } catch (Throwable ex) {
                    CrashShieldHandler.handleThrowable(ex, UserSettingsManager.class);
                }
            }
            if (metaDataPlay && systemPlay) {
                Holder holder = Holder.INSTANCE;
                holder.getClass();
                if (!CrashShieldHandler.isObjectCrashing(holder)) {
                    try {
                        // starts only once per process
                        if (!Holder.started) {
                            Holder.started = true;
                            // started is set before the task is submitted, so a second call skips
                            // the start even if the first task has not run yet.
                            FacebookSdk.getExecutor().execute(new PurchaseTrackingStart(appId));
                        }
                    } catch (Throwable ex) {
                        CrashShieldHandler.handleThrowable(ex, holder);
                    }
                }
            }
        } catch (Throwable ex) {
            CrashShieldHandler.handleThrowable(ex, Holder.class);
        }
    }

    @Override
    public ImmutableList create(int rendererIndex, TrackGroup group, int[] formatSupport) {
        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) owner;
        String selectedAudioLanguage = (String) payload;
        ImmutableList.Builder trackGroupBuilder = new ImmutableList.Builder<>();
        // Builds one item per track, each paired with formatSupport at the same index, so
        // formatSupport needs at least group.length entries or ArrayIndexOutOfBoundsException is
        // thrown; a group of 3 tracks yields a 3-element list.
        for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
            TrackSelector.TrackGroupItem trackGroup = new TrackSelector.TrackGroupItem(rendererIndex, group, trackIndex, parameters, formatSupport[trackIndex], selectedAudioLanguage);
            trackGroupBuilder.add(trackGroup);
        }
        return trackGroupBuilder.build();
    }

    public MultiCallback(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
