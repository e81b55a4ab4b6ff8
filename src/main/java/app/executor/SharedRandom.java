package app.executor;

import java.util.Random;

/** Holds a shared Random. */
public final class SharedRandom {
    /**
     * Seeded once when the class loads; every caller draws from this one sequence.
     */
    public static final Random RANDOM = new Random();
}
