/*
 * Sets up the auto-unlock toggle on a MovieCardView. The image switches between one drawable when
 * unselected and another when selected, the background is cleared, and taps go to an
 * AutoUnlockClickHandler. That handler gets the button, the card, and the activity's lifecycle
 * scope when the context is a ComponentActivity; for any other context it gets null instead.
 */
package app.movie.ui;

import android.content.Context;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.drama.movie.love.R;

import app.ui.view.ViewBackgroundUtils;
import app.ui.view.ViewClickUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardAutoUnlockInit extends Lambda implements Function1 {
    public final Context context;
    public final MovieCardView movieCardView;

    public CardAutoUnlockInit(Context context, MovieCardView movieCardView) {
        super(1);
        this.context = context;
        this.movieCardView = movieCardView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ImageView autoUnlockButton = (ImageView) obj;
        Intrinsics.checkNotNullParameter(autoUnlockButton, "$this$imageView");
        autoUnlockButton.setScaleType(ImageView.ScaleType.CENTER);
        // The selected state picks the drawable; MovieCardView.setData sets that state from the
        // record's autoUnlock flag.
        autoUnlockButton.setImageDrawable(ViewBackgroundUtils.selectorDrawable(autoUnlockButton, R.drawable.ic_auto_unselected, R.drawable.ic_auto_selected));
        ViewBackgroundUtils.clearBackground(autoUnlockButton);
        ComponentActivity componentActivity = this.context instanceof ComponentActivity ? (ComponentActivity) this.context : null;
        ViewClickUtils.setClickHandler(autoUnlockButton, new AutoUnlockClickHandler(autoUnlockButton, this.movieCardView, componentActivity != null ? LifecycleOwnerKt.getLifecycleScope(componentActivity) : null));
        return Unit.INSTANCE;
    }
}
