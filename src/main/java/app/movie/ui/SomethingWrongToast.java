package app.movie.ui;

import android.widget.Toast;
import com.braletor.common.ContextProvider;
import com.drama.movie.love.R;

/** Kind 6 (the only one made): tells the user that a billing step of the debug screen failed. */
public class SomethingWrongToast implements Runnable {
    public SomethingWrongToast(int kind) {
    }

    @Override
    public void run() {
        Toast.makeText(ContextProvider.context, R.string.something_wrong, Toast.LENGTH_SHORT).show();
    }
}
