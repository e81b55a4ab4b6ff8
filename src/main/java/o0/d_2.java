package o0;

import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;

import app.movie.ui.MainActivityRefresher;

/** R8's merged completion listener; kind 20 is the sign-out row's: the main screen refreshes for the signed-out user. */
public final class d_2 implements OnCompleteListener {
    private final TextView view;

    public d_2(int kind, TextView view) {
        this.view = view;
    }

    @Override
    public void onComplete(b8.i_2 task) {
        new MainActivityRefresher(view).invoke(task);
    }
}
