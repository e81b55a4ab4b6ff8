// Stand-in for Play services' PendingResultUtil status listener under an invented name: it would complete the
// task source once the call answers.
package e7;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class d0_2 {
    public d0_2(p7.l_2 call, TaskCompletionSource source, l5.b_2 converter) {
    }
}
