package actions;

import android.widget.Toast;
import com.braletor.common.ContextProvider;
import com.drama.movie.love.R;

/** R8-merged Runnable; kind 6 (the only one made): tells the user the debug screen's billing check failed. */
public class UiFallbackTask implements Runnable {
    public UiFallbackTask(int kind) {
    }

    @Override
    public void run() {
        Toast.makeText(ContextProvider.context, R.string.something_wrong, Toast.LENGTH_SHORT).show();
    }
}
