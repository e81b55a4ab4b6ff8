package j5;

/** Facebook's ThreadCheckHandler under its shrunk name, as far as the crash-report callback reads it. */
public final class a_2 {
    public static int a;
}
