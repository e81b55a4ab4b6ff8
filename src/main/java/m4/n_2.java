package m4;

/** Facebook's AppEventsManager under its shrunk name, as far as its start reads it. */
public final class n_2 {
    public static int a;
}
