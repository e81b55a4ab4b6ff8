package app.util

import androidx.media3.common.FlagSet
import androidx.media3.common.util.ListenerSet

/** media3's ListenerSet events under the member names app.runtime.ModeDispatcher uses. */
object ListenerRegistry {
    /**
     * Implementers write dispatch; invoke, the method ListenerSet calls, forwards each listener to
     * it unchanged.
     */
    interface Event : ListenerSet.Event<Any> {
        fun dispatch(listener: Any?)

        override fun invoke(listener: Any) = dispatch(listener)
    }

    /**
     * ListenerSet's invoke passes the listener and flags straight on to onIterationFinished.
     */
    interface IterationFinishedEvent : ListenerSet.IterationFinishedEvent<Any> {
        fun onIterationFinished(listener: Any?, flags: FlagSet?)

        override fun invoke(listener: Any, flags: FlagSet) = onIterationFinished(listener, flags)
    }
}

/** Takes one value. */
fun interface ValueConsumer {
    fun accept(value: Any?)
}

/** A media source that app.runtime.ModeDispatcher, as a Guava Function, wraps. */
class BaseSource
