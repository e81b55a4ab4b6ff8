package app.runtime;

/** The media a player part is playing. */
public final class MediaState {
}
