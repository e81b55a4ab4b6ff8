package app.media

/** An entry that app.runtime.ModeDispatcher, as a Guava Function, passes through. */
class SegmentEntry
