package app.functions

/** Guava's Function. */
interface Transform : com.google.common.base.Function<Any?, Any?>
