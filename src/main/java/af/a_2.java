package af;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/** androidx.webkit's BoundaryInterfaceReflectionUtil under its R8 name: a is castToSuppLibClass. */
public final class a_2 {
    public static <T> T a(Class<T> type, InvocationHandler handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler);
    }
}
