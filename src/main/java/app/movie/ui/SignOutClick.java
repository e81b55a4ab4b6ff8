/*
 * Click handler that signs the user out and reports completion to a listener on the given
 * TextView. When Play services are available, it disables credential auto sign-in and signs out of
 * Google sign-in. It logs out of Facebook when that SDK is present. After both Google tasks
 * finish, Firebase sign-out runs, and SignOutCompleteListener receives the final outcome.
 */
package app.movie.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.util.GoogleApiUtils;
import com.firebase.ui.auth.util.data.ProviderAvailability;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.DisableAutoSignInCall;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.TaskStatusListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignOutClick extends Lambda<Object> implements Function1<Object, Object> {

    /**
     * This view supplies the context for every sign-out call and is handed to the completion
     * listener.
     */
    public final TextView view;

    public SignOutClick(TextView view) {
        super(1);
        this.view = view;
    }

    // Signs out of the Firebase UI providers, Facebook and Google, then reports back to the view.
    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        AuthUI authUi = AuthUI.getInstance(FirebaseApp.getInstance());
        Context context = this.view.getContext();
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        // Status 0 is ConnectionResult.SUCCESS, and any other value skips the Play services steps
        // below.
        int status = availability.isGooglePlayServicesAvailable(context);
        if (status != 0) {
            Log.w("AuthUI", "Google Play services not available during signOut");
        }
        Task disableAutoSignIn;
        if (status == 0) {
            CredentialsClient credentialsClient = GoogleApiUtils.getCredentialsClient(context);
            Auth.CredentialsApi.getClass();
            GoogleApiClient apiClient = credentialsClient.asGoogleApiClient();
            Preconditions.checkNotNull(apiClient, "client must not be null");
            DisableAutoSignInCall pendingCall = new DisableAutoSignInCall(apiClient);
            apiClient.execute(pendingCall);
            TaskCompletionSource completionSource = new TaskCompletionSource<>();
            // Bridges the pending API call to a Task. The status listener completes the source
            // when the call finishes, so the result can be chained.
            pendingCall.addStatusListener(new TaskStatusListener(pendingCall, completionSource));
            disableAutoSignIn = completionSource.getTask();
        } else {
            // An already-completed task lets whenAll proceed when Play services are missing.
            disableAutoSignIn = Tasks.forResult(null);
        }
        disableAutoSignIn = disableAutoSignIn.continueWith(new AuthUI.IgnoreDisableAutoSignInFailure());
        Task[] tasks = new Task[2];
        if (ProviderAvailability.IS_FACEBOOK_AVAILABLE) {
            // Facebook logout runs synchronously here and is not one of the awaited tasks.
            LoginManager.getInstance().logOut();
        }
        Task googleSignOut;
        // Availability is checked again instead of reusing status, so both checks must pass for
        // both Google steps to run.
        if (availability.isGooglePlayServicesAvailable(context) == 0) {
            GoogleSignInOptions options = GoogleSignInOptions.DEFAULT_SIGN_IN;
            Preconditions.checkNotNull(options);
            // Signs out of the Google account that was signed in with the default sign-in options.
            googleSignOut = new GoogleSignInClient(context, options).signOut();
        } else {
            googleSignOut = Tasks.forResult(null);
        }
        tasks[0] = googleSignOut;
        tasks[1] = disableAutoSignIn;
        // whenAll completes after both tasks finish, whatever their order in the array. Then the
        // Firebase sign-out continuation runs, and the view's listener is notified last.
        Tasks.whenAll(tasks).continueWith(new AuthUI.FirebaseSignOut(authUi)).addOnCompleteListener(new SignOutCompleteListener(this.view));
        return Unit.INSTANCE;
    }
}
