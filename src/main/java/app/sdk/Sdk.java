package app.sdk;

import com.facebook.FacebookSdk;

import java.util.concurrent.Executor;

/** FacebookSdk under the name the startup uses. */
public final class Sdk {
    public static final Sdk INSTANCE = new Sdk();

    public static Executor getExecutor() {
        return FacebookSdk.getExecutor();
    }
}
