package app.core

import app.util.BaseSource

/** Wraps a source. */
class SourceWrapper(val source: BaseSource)
