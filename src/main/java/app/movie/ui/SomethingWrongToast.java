package app.movie.ui;

import android.widget.Toast;
import com.braletor.common.ContextProvider;
import com.drama.movie.love.R;

/** Tells the user that a billing step of the debug screen failed. */
public class SomethingWrongToast implements Runnable {
    @Override
    public void run() {
        // Uses the app-wide context, so no activity is needed. Like any Toast, it must run on a
        // thread with a Looper.
        Toast.makeText(ContextProvider.context, R.string.something_wrong, Toast.LENGTH_SHORT).show();
    }
}
