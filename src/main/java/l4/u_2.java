package l4;

import com.facebook.FacebookSdk;

import java.util.concurrent.Executor;

/** Facebook's FacebookSdk under its shrunk name; o_2 is a flag that a feature callback sets. */
public final class u_2 {
    public static final u_2 a = new u_2();
    public static boolean o_2;

    public static String b() {
        return FacebookSdk.getApplicationId();
    }

    public static Executor c() {
        return FacebookSdk.getExecutor();
    }
}
