package app.movie.ui;

import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** The sign-out's completion listener: the main screen refreshes for the signed-out user. */
public final class SignOutCompleteListener implements OnCompleteListener {
    private final TextView view;

    public SignOutCompleteListener(TextView view) {
        this.view = view;
    }

    @Override
    public void onComplete(Task task) {
        // Runs after both success and failure. The task is passed on without checking whether it
        // succeeded.
        new MainActivityRefresher(view).invoke(task);
    }
}
