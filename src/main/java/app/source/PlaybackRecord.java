package app.source;

/** A load's record (media3's LoadEventInfo), as the analytics events take it. */
public final class PlaybackRecord {
}
