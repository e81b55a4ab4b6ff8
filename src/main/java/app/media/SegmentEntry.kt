package app.media

/** An entry that a Transform passes through. */
class SegmentEntry
