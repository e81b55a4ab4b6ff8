package app.callback;

/** What a forwarded analytics event carries to its listener. */
public final class Item {
}
