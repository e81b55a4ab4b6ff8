package app.safety

/** Facebook's CrashShieldHandler (h5.a_2) by class: a class whose guarded code threw is skipped. */
object SafeGuard {
    fun isDisabled(owner: Class<*>): Boolean = h5.a_2.b(owner)

    fun handleThrowable(owner: Class<*>, error: Throwable) = h5.a_2.a(owner, error)
}
