package app.movie.ui;

import android.content.DialogInterface;

import com.braletor.movie.MainActivity;
import com.braletor.movie.RecyclerListLayout;

/** OK on the "account already in use" dialog: sign in to that account instead, without the anonymous upgrade. */
public final class SignInInsteadClick implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public SignInInsteadClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the button index are not read, so every button wired to this listener
        // starts the sign-in.
        RecyclerListLayout.SignInLauncher.INSTANCE.launchSignIn(false, activity);
    }
}
