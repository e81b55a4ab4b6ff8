package util;

/** region.RegionUtils under the name MainViewModel gives it. */
public final class RegionUtils {
    public static boolean isSupported() {
        return !region.RegionUtils.isBlocked();
    }
}
