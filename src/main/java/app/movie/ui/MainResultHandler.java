/*
 * Handles two asynchronous results for the main activity: the result of the Firebase UI sign-in
 * flow and a deferred app link fetched by the Facebook SDK. A sign-in result either reloads coin
 * transactions or, for one error code, shows a dialog offering the upgrade with coins. For a
 * deferred link, the last path segment is stored on the application instance, and then the
 * activity shows its deep-link card.
 */
package app.movie.ui;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import app.ui.view.ViewsKt;

import com.drama.movie.love.R;
import com.braletor.movie.FlickerApplication;
import com.braletor.movie.MainActivity;
import com.facebook.applinks.AppLinkData;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class MainResultHandler implements ActivityResultCallback, AppLinkData.CompletionHandler {
    
    /**
     * The activity supplies the context, colors and follow-up calls for both callbacks.
     */
    public final MainActivity activity;
    
    public MainResultHandler(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onActivityResult(Object result) {
        FirebaseAuthUIAuthenticationResult response = (FirebaseAuthUIAuthenticationResult) result;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The result code is boxed and may be null, and null is handled like any non-OK code.
        Integer resultCode = response.getResultCode();
        // RESULT_OK goes straight to loading coin transactions, as does any other error.
        if (resultCode == null || resultCode.intValue() != Activity.RESULT_OK) {
            IdpResponse idpResponse = response.getIdpResponse();
            FirebaseUiException error;
            // Error code 5 offers the upgrade with coins instead.
            if (idpResponse != null && (error = idpResponse.getError()) != null && error.getErrorCode() == 5) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Gray fill with a 20 dp corner radius converted to pixels, used as the dialog
                // background.
                gradientDrawable.setColor(activity.getColor(R.color.background_gray));
                gradientDrawable.setCornerRadius(ViewsKt.dpToPxFloat(20));
                builder.setBackground(gradientDrawable);
                builder.setMessage(R.string.upgrade_user_with_coins);
                // OK hands control to SignInInsteadClick and Cancel does nothing beyond closing
                // the dialog. The return skips the coin reload in this case.
                builder.setPositiveButton(android.R.string.ok, new SignInInsteadClick(activity)).setNegativeButton(android.R.string.cancel, new DismissClickListener()).create().show();
                return;
            }
        }
        activity.loadCoinTransactions();
    }
    
    @Override
    public final void onDeferredAppLinkDataFetched(AppLinkData result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FlickerApplication flickerApplication = FlickerApplication.instance;
        // The application instance must already be set. Otherwise an
        // UninitializedPropertyAccessException naming app is thrown before anything is stored.
        if (flickerApplication == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        // A null result or a link without a target URI stores null. For example, a target URI
        // ending in /offer/123 stores 123.
        Uri uri = result != null ? result.getTargetUri() : null;
        flickerApplication.deepLink = uri != null ? uri.getLastPathSegment() : null;
        // Runs even when no link was found, in which case deepLink is null.
        activity.showDeeplinkCard();
    }
}
