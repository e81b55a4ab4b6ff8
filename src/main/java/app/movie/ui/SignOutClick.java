package app.movie.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Date;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler for the sign-out text; the view it holds is the one the sign-out result is
 * reported back to.
 */
public final class SignOutClick extends Lambda<Object> implements Function1<Object, Object> {

    public final TextView view;

    public SignOutClick(TextView view) {
        super(1);
        this.view = view;
    }

    // Signs out of the Firebase UI providers, Facebook and Google, then reports back to the view.
    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        Set<String> supportedProviders = p5.d_2.c;
        p5.d_2 authUi = p5.d_2.a(o9.f_2.d());
        Context context = this.view.getContext();
        a7.e availability = a7.e.e_3;
        int status = availability.c(context);
        // A nonzero availability status only logs a warning; the sign-out still goes on with
        // already-completed tasks.
        if (status != 0) {
            Log.w("AuthUI", "Google Play services not available during signOut");
        }
        b8.y_2 disableAutoSignIn;
        if (status == 0) {
            b7.d_2 credentialsClient = v5.a_2.a(context);
            v6.a_2.c.getClass();
            c7.b0_2 apiClient = credentialsClient.h;
            e7.o.i(apiClient, "client must not be null");
            p7.l_2 pendingCall = new p7.l_2(apiClient);
            apiClient.b.b(1, pendingCall);
            l5.b_2 converter = new l5.b_2();
            b8.j_2 completionSource = new b8.j_2<>();
            pendingCall.b(new e7.d0_2(pendingCall, completionSource, converter));
            disableAutoSignIn = completionSource.a;
        } else {
            // An already-completed task stands in so the combined wait below still has two
            // entries.
            disableAutoSignIn = b8.l_2.e(null);
        }
        disableAutoSignIn = disableAutoSignIn.f(new p5.b_2());
        b8.i_2[] tasks = new b8.i_2[2];
        // The Facebook logout runs only when this flag is set, and it adds no task to the combined
        // wait.
        if (w5.d_2.b) {
            LoginManager.getInstance().logOut();
        }
        b8.y_2 googleSignOut;
        // Availability is checked a second time here rather than reusing the earlier status.
        if (availability.c(context) == 0) {
            GoogleSignInOptions options = GoogleSignInOptions.G;
            e7.o.h(options);
            googleSignOut = new y6.a_2(context, options).d();
        } else {
            googleSignOut = b8.l_2.e(null);
        }
        // Both slots must be filled; the combined task waits on the Google sign-out and the auto
        // sign-in change together.
        tasks[0] = googleSignOut;
        tasks[1] = disableAutoSignIn;
        // The view is notified only after both tasks finish, through the continuation chained
        // here.
        b8.l_2.g(tasks).f(new p5.c_2(authUi)).b(new SignOutCompleteListener(20, this.view));
        return Unit.INSTANCE;
    }
}
