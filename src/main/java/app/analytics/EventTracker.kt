package app.analytics

/** Facebook's ModelManager, whose start a feature callback guards by this name. */
typealias EventTracker = com.facebook.appevents.ml.ModelManager
