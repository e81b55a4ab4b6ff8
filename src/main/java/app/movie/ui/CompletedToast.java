package app.movie.ui;

import android.widget.Toast;
import com.braletor.common.ContextProvider;
import com.drama.movie.love.R;

/** Kind 6 (the only one made): tells the user the debug screen's consume went through. */
public final class CompletedToast implements Runnable {
    public CompletedToast(int kind) {
    }

    @Override
    public void run() {
        Toast.makeText(ContextProvider.context, R.string.completed, Toast.LENGTH_SHORT).show();
    }
}
