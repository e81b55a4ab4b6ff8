package app.errors

object ErrorText {
    fun stackTraceOf(error: Throwable): String = error.stackTraceToString()
}
