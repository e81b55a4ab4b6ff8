package lang;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection under another name. */
public final class ClassReferences {
    @SuppressWarnings("unchecked")
    public static <T> KClass<T> kotlinClassOf(Class<T> javaClass) {
        return (KClass<T>) Reflection.getOrCreateKotlinClass(javaClass);
    }
}
