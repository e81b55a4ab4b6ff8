package c5;

import com.facebook.internal.FeatureManager;

/** Facebook's FeatureManager under its shrunk name. */
public final class m_2 {
    public static final m_2 a = new m_2();

    public static boolean c(b_2 feature) {
        return FeatureManager.isEnabled(FeatureManager.Feature.valueOf(feature.name()));
    }

    /** The features that the crash-report callback checks. */
    public enum b_2 {
        CrashShield, ThreadCheck
    }

    /** FeatureManager.Callback under the method name i: told whether a feature is enabled. */
    public interface a_2 extends FeatureManager.Callback {
        void i(boolean enabled);

        @Override
        default void onCompleted(boolean enabled) {
            i(enabled);
        }
    }
}
