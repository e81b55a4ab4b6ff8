package features;

/** Facebook's FeatureManager as the error-report save step names its callback. */
public final class FeatureManager {

    public interface Callback extends com.facebook.internal.FeatureManager.Callback {
        void logInstall(boolean enabled);

        @Override
        default void onCompleted(boolean enabled) {
            logInstall(enabled);
        }
    }
}
