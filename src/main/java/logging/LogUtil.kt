package logging

/** Exceptions logged under a tag (ErrorLogger). */
object LogUtil {
    fun logException(tag: String, throwable: Throwable) = ErrorLogger.log(tag, throwable)
}
