package util;

/**
 * Stand-in for a realtime database's utility constants (Firebase is not served here).
 */
public final class Buffers {
    public static final char[] chars = "0123456789abcdef".toCharArray();
}
