package com.braletor.movie;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.applinks.AppLinkData;
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Collections;
import java.util.List;

import app.movie.ui.MainPagerView;
import app.movie.ui.MainResultHandler;
import app.movie.ui.MainViewModel;
import app.movie.ui.RetryCallback;
import coins.DramaRecord;
import coins.FirebaseSyncLambda;

/** The launcher: the Home, My list and Me tabs; "Try again" on a Home loading row reloads the catalogue. */
public class MainActivity extends AppCompatActivity implements RetryCallback {
    public static int defaultValue;
    // The sign-in screen (RecyclerListLayout.SignInLauncher); its result goes to MainResultHandler.
    public final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new FirebaseAuthUIActivityResultContract(), new MainResultHandler(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new MainPagerView(this));
        // The lookup runs asynchronously; MainResultHandler gets the result, which can arrive
        // after the tabs are shown.
        AppLinkData.fetchDeferredAppLinkData(this, new MainResultHandler(this));
    }

    @Override
    public void onRetry() {
        // ViewModelProvider on this activity returns the one instance kept for it across
        // configuration changes.
        new ViewModelProvider(this).get(MainViewModel.class).onRetry();
    }

    /** After a sign-in or sign-out: shows the current user and restores the unlocks its coin transactions record. */
    public void loadCoinTransactions() {
        new ViewModelProvider(this).get(MainViewModel.class).userLiveData.setValue(FirebaseAuth.getInstance().getCurrentUser());
        // A signed-out user gives a null uid; nothing is restored then, though the null user is
        // still published above.
        String uid = FirebaseAuth.getInstance().getUid();
        if (uid != null) {
            FirebaseSyncLambda restore = new FirebaseSyncLambda((LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(this));
            // Reads the node once; only success is handled, so a failed read leaves local unlocks
            // as they are.
            FirebaseDatabase.getInstance().getReference("users/" + uid + "/coins/transactions").get().addOnSuccessListener(restore::invoke);
        }
    }

    /** The card of the deferred deep link's drama (FlickerApplication.deepLink), if the catalogue has it. */
    public void showDeeplinkCard() {
        List found = MainViewModel.matchItemsById(new ViewModelProvider(this).get(MainViewModel.class).items, Collections.singletonList(FlickerApplication.instance.deepLink));
        if (found.isEmpty()) {
            return;
        }
        Dialog dialog = new Dialog(this);
        DeepLinkPage page = new DeepLinkPage(this);
        // Only the first match is shown, even if several dramas match the id.
        page.setDrama((DramaRecord) found.get(0));
        // Dismissing from inside the page closes the dialog; returning null satisfies the
        // callback's return type.
        page.setDismissCallback(() -> {
            dialog.dismiss();
            return null;
        });
        dialog.setContentView(page);
        dialog.show();
    }
}
