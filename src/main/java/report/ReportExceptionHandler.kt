package report

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Logs what a background job throws instead of letting it crash the app. */
class ReportExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * The exception is only logged and not rethrown, so it never reaches the thread's
     * uncaught-exception handler.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.w("report", exception)
    }
}
