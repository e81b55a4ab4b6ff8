package app.fetch;

/** What a fetch reports to its listeners. */
public final class Diagnostics {
}
