package app.callback;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.login.LoginClient;
import com.facebook.login.WebLoginMethodHandler;

/** Facebook's WebLoginMethodHandler with its code exchange open to the posted login step. */
public abstract class WebLoginHandler extends WebLoginMethodHandler {

    protected WebLoginHandler(LoginClient loginClient) {
        super(loginClient);
    }

    /** Exchanges the authorization code in values for an access token, which it adds to values. */
    public Bundle exchangeCode(Bundle values, LoginClient.Request request) {
        try {
            return processCodeExchange(request, values);
        } catch (FacebookException e) {
            // Rethrown as SdkException, so callers catch the same type from both login handlers.
            throw SdkException.of(e);
        }
    }
}
