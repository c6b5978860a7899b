package app.util

/** Builds log lines from their parts. */
object LogMessages {
    /** The parts' texts joined without separator (a null part shows as "null"). */
    fun build(vararg parts: Any?): String = parts.joinToString("")
}
