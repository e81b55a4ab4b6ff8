package app.safety

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/** Facebook's CrashShieldHandler by class: a class whose guarded code threw is skipped. */
object SafeGuard {
    fun isDisabled(owner: Class<*>): Boolean = CrashShieldHandler.isObjectCrashing(owner)

    fun handleThrowable(owner: Class<*>, error: Throwable) = CrashShieldHandler.handleThrowable(error, owner)
}
