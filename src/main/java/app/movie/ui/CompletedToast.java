package app.movie.ui;

import android.widget.Toast;
import com.braletor.common.ContextProvider;
import com.drama.movie.love.R;

/** Tells the user the debug screen's consume went through. */
public final class CompletedToast implements Runnable {
    @Override
    public void run() {
        // DebugConsumeCallback posts this to the UI thread, where a Toast has to be shown.
        Toast.makeText(ContextProvider.context, R.string.completed, Toast.LENGTH_SHORT).show();
    }
}
