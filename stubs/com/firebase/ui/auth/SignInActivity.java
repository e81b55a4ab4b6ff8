// Stand-in for FirebaseUI's sign-in screen: a name and an email sign in a non-anonymous user (the email's account,
// made on first use). An anonymous user asked to be upgraded keeps its uid, or, where the email has an account
// already, gets error 5 (anonymous upgrade merge conflict). Back cancels.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import java.util.UUID;

public final class SignInActivity extends Activity {
    static final String UPGRADE = "upgrade";
    static final String ERROR = "error";
    private EditText name;
    private EditText email;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        name = new EditText(this);
        name.setHint("Name");
        email = new EditText(this);
        email.setHint("Email");
        Button button = new Button(this);
        button.setText("Sign in");
        button.setOnClickListener(v -> signIn());
        layout.addView(name);
        layout.addView(email);
        layout.addView(button);
        setContentView(layout);
    }

    private void signIn() {
        String mail = email.getText().toString().trim();
        String shown = name.getText().toString().trim();
        if (mail.isEmpty()) {
            email.setError("Email");
            return;
        }
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser current = auth.getCurrentUser();
        boolean upgrade = getIntent().getBooleanExtra(UPGRADE, false) && current != null && current.isAnonymous();
        synchronized (auth.accounts) {
            FirebaseUser account = auth.accounts.get(mail);
            if (upgrade && account != null) {
                setResult(RESULT_CANCELED, new Intent().putExtra(ERROR, 5));
                finish();
                return;
            }
            if (account == null) {
                String uid = upgrade ? current.getUid() : UUID.randomUUID().toString().replace("-", "");
                account = new FirebaseUser(uid, shown.isEmpty() ? mail : shown, false);
                auth.accounts.put(mail, account);
            }
            auth.updateCurrentUser(account);
        }
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
