// Stand-in for the status listener of Play services' PendingResultUtil: it would complete the task source once the
// call answers.
package com.google.android.gms.common.internal;

import com.google.android.gms.auth.api.credentials.DisableAutoSignInCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskStatusListener {
    /**
     * Keeps neither argument, so the source's task is never completed here.
     */
    public TaskStatusListener(DisableAutoSignInCall call, TaskCompletionSource source) {
    }
}
