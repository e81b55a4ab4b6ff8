package app.purchase;

/** Facebook's purchase logging startup state: whether it has started in this process. */
public final class Holder {
    public static final Holder INSTANCE = new Holder();
    /**
     * Static and unsynchronized. It starts false in every new process.
     */
    public static boolean started;
}
