package b0;

/** ContextCompat's lock object, which the library keeps private; reading it comes before each ContextCompat call here. */
public final class a_2 {
    public static final Object LOCK = new Object();
}
