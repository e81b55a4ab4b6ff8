package tb;

import java.util.Random;

/** Holds a shared Random. */
public final class h_2 {
    public static final Random RANDOM = new Random();
}
