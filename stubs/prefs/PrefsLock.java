// Stand-in for the stats SDK's lock around its shared preferences (not served).
package prefs;

public final class PrefsLock {
    public static final Object LOCK = new Object();
}
