package app.callback;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;

/** Facebook's NativeAppLoginMethodHandler with its code exchange and results open to the posted login step. */
public abstract class NativeLoginHandler extends NativeAppLoginMethodHandler {

    protected NativeLoginHandler(LoginClient loginClient) {
        super(loginClient);
    }

    /** Exchanges the authorization code in values for an access token, which it adds to values. */
    public Bundle exchangeCode(Bundle values, LoginClient.Request request) {
        try {
            return processCodeExchange(request, values);
        } catch (FacebookException e) {
            // Rethrown as SdkException so callers catch one type; a service error keeps its
            // request error.
            throw SdkException.of(e);
        }
    }

    /**
     * Forwards to the inherited method, with the arguments in exchangeCode's order: values first,
     * then request.
     */
    public void handleResultOk(Bundle values, LoginClient.Request request) {
        handleResultOk(request, values);
    }

    /**
     * A public override that adds nothing to the inherited call.
     */
    @Override
    public void handleResultError(LoginClient.Request request, String error, String errorMessage, String errorCode) {
        super.handleResultError(request, error, errorMessage, errorCode);
    }
}
