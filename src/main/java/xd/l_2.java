package xd;

/** kotlin.jvm.functions.Function1 under another name: b() is invoke(). */
public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    R b(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return b(p1);
    }
}
