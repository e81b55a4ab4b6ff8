package analytics

import app.movie.ui.AnalyticsConstants

/** Form fields that the API-call trace leaves out: the common parameters that every call carries. */
object ExcludedKeys {
  /**
   * Read from AnalyticsConstants.PARAM_KEYS, so the trace skips exactly the keys listed there.
   */
  val names = AnalyticsConstants.PARAM_KEYS
}
