package app.callback;

import app.runtime.MediaState;

/** The player part whose indexed events go to its VideoPlayer listeners. */
public final class Target {
    /**
     * Null until something assigns it, since no constructor sets it.
     */
    public MediaState media;
}
