package app.movie.ui;

/**
 * A dismiss callback that does nothing, used as the default so the field is never null.
 */
public final class EmptyDismissCallback extends yd.k_2<kotlin.Unit> implements xd.a_2<kotlin.Unit> {
    public static final EmptyDismissCallback INSTANCE = new EmptyDismissCallback();

    public EmptyDismissCallback() {
        super(0);
    }

    @Override
    public final kotlin.Unit d() {
        return md.k_2.a;
    }
}
