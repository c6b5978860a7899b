package app.support

/** Names and messages of caught exceptions, as the logs and analytics record them. */
object ThrowableUtils {
    /** The log tag for [throwable]: its class name, truncated as [getTruncatedClassName] does. */
    @JvmStatic
    fun describe(throwable: Throwable): String = throwable.getTruncatedClassName()

    @JvmStatic
    fun getTruncatedClassName(value: Any): String = value.getTruncatedClassName()
}

/** The truncated class name of [value], for callers that pass it as an argument. */
fun getTruncatedClassName(value: Any): String = value.getTruncatedClassName()
