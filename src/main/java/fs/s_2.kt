package fs

/** The text functions that the callers use under these short names. */
object s_2 {
    /** True when [text] contains [other], ignoring case when [ignoreCase] is set. */
    @JvmStatic
    fun y(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)

    @JvmStatic
    fun I(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun h0(text: CharSequence): CharSequence = text.trim()

    /** The part of [text] after the first [delimiter], or [missing] when it has none. */
    @JvmStatic
    fun a0(text: String, delimiter: String, missing: String): String =
        text.substringAfter(delimiter, missing)

    /** The part of [text] before the first [delimiter], or all of it when it has none. */
    @JvmStatic
    fun d0(text: String, delimiter: String): String = text.substringBefore(delimiter)
}
