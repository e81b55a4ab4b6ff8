// Stand-in for the stats SDK's pending timed event (not served); nothing in the app starts one.
package logserver;

public final class EventEntry {
}
