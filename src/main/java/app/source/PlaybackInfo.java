package app.source;

/** The data that a load was for (media3's MediaLoadData), as the analytics events pass it on. */
public final class PlaybackInfo {
}
