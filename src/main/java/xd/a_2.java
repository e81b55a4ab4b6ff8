package xd;

/** kotlin.jvm.functions.Function0 under another name: d() is invoke(). */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
    R d();

    @Override
    default R invoke() {
        return d();
    }
}
