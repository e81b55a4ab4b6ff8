/*
 * Critical-section task that reschedules upload work for one transport context record through the
 * uploader's work scheduler, with an attempt number one above the stored one; as a listener event
 * it only null-checks the receiver.
 */
package app.core;

import app.sync.SynchronizationGuard;
import app.transport.ContextRecord;
import app.upload.Uploader;
import androidx.media3.common.util.ListenerSet;

public final class RetryTask implements ListenerSet.Event, SynchronizationGuard.CriticalSection {
    public final Object owner, payload;
    public final int attemptNumber;

    @Override
    public void invoke(Object obj) {
        // the listener is only null-checked here
        ((Receiver) obj).getClass();
    }

    @Override
    public Object execute() {
        // owner must be an Uploader and payload a ContextRecord, or the casts throw
        // ClassCastException.
        Uploader repo = (Uploader) owner;
        ContextRecord record = (ContextRecord) payload;
        // Stores attemptNumber plus one, so an attemptNumber of 2 records 3 for this record.
        repo.workScheduler.schedule(record, attemptNumber + 1);
        return null;
    }

    public RetryTask(Object owner, int attemptNumber, Object payload) {
        this.owner = owner;
        this.payload = payload;
        this.attemptNumber = attemptNumber;
    }
}
