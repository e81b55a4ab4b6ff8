package app.movie.ui;

/**
 * A dismiss callback that does nothing, used as the default so the field is never null.
 */
public final class EmptyDismissCallback extends yd.k_2 implements xd.a_2 {
    public static final EmptyDismissCallback INSTANCE = new EmptyDismissCallback();

    public EmptyDismissCallback() {
        super(0);
    }

    @Override
    public final Object d() {
        return md.k_2.a;
    }
}
