package checks

/** Checks on flags that the services send as text. */
object BooleanChecks {
    /** A text flag is set when it holds something, such as the code of an applied intercept; null or blank is unset. */
    @JvmStatic
    fun isTrue(value: String?): Boolean = !value.isNullOrBlank()
}
