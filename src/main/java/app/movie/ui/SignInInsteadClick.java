package app.movie.ui;

import android.content.DialogInterface;

import com.braletor.movie.MainActivity;
import com.braletor.movie.RecyclerListLayout;

/** OK on the "account already in use" dialog (kind 1): sign in to that account instead, without the anonymous upgrade. */
public final class SignInInsteadClick implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public SignInInsteadClick(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RecyclerListLayout.SignInLauncher.INSTANCE.launchSignIn(false, activity);
    }
}
