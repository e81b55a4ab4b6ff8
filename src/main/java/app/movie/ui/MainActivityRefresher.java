/*
 * A one-argument function that ignores its argument and asks the MainActivity hosting the given
 * TextView to reload coin transactions. When the view's context is not itself a MainActivity, for
 * example a wrapping context, nothing happens.
 */
package app.movie.ui;

import android.content.Context;
import android.widget.TextView;

import com.braletor.movie.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainActivityRefresher extends Lambda implements Function1 {
    public final TextView target;

    public MainActivityRefresher(TextView textView) {
        super(1);
        this.target = textView;
    }

    @Override
    public final Object invoke(Object it) {
        Context context = this.target.getContext();
        MainActivity mainActivity = context instanceof MainActivity ? (MainActivity) context : null;
        if (mainActivity != null) {
            mainActivity.loadCoinTransactions();
        }
        return Unit.INSTANCE;
    }
}
