/*
 * Handles a tap on an unlock card's watch action. When the card's coin price is below the
 * CoinManager balance, the episode is unlocked if the user is anonymous or the device is online.
 * Unlocking launches an UnlockTask on the IO dispatcher in the view's scope, consumes the coins
 * for the current episode and runs the card's close action. A user who is not anonymous and is
 * offline gets a no-network toast instead. Otherwise, when the price is not below the balance, a
 * bottom sheet with a TopUpCard opens, and the card can close it through DismissSheetAction.
 */
package app.movie.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import coins.CoinManager;

import com.drama.movie.love.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import network.NetworkUtil;
import app.ui.view.ViewsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class WatchClickHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final Context context;
    public final UnlockCard card;

    public WatchClickHandler(Context context, UnlockCard card) {
        super(1);
        this.card = card;
        this.context = context;
    }

    @Override
    public final Object invoke(Object it) {
        boolean isAnonymous;
        Intrinsics.checkNotNullParameter((View) it, "it");
        UnlockCard unlockView = this.card;
        // The comparison is strict, so a price equal to the balance, e.g. 10 coins with a balance
        // of 10, goes to the top-up sheet.
        if (unlockView.getCoins() < CoinManager.INSTANCE.getBalance()) {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                isAnonymous = user.isAnonymous();
            } else {
                isAnonymous = false;
            }
            // An anonymous user can proceed while offline; a signed-in or missing user needs a
            // network connection.
            if (isAnonymous || NetworkUtil.isConnected()) {
                // The task is launched rather than awaited, so consume and the close action run
                // without waiting for UnlockTask.
                BuildersKt.launch(ViewsKt.getViewScope(unlockView), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UnlockTask(unlockView));
                CoinManager.INSTANCE.consume(unlockView.getCurrentEpisode(), ViewsKt.getViewScope(unlockView));
                unlockView.getCloseAction().invoke();
            } else {
                Toast.makeText(unlockView.getContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
            }
        } else {
            Intrinsics.checkNotNullParameter(context, "context");
            BottomSheetDialog sheet = new BottomSheetDialog(context);
            TopUpCard topUpCard = new TopUpCard(context);
            topUpCard.setDismissCallback(new DismissSheetAction(sheet));
            sheet.setContentView(topUpCard);
            sheet.show();
        }
        return Unit.INSTANCE;
    }
}
