package strings

import app.support.AutomationStrings

/** More string helpers under the names that the screens and older classes call. */
object StringUtils2 {

    /** Null, empty or only whitespace. */
    @JvmStatic
    fun isBlank(value: String?): Boolean = value.isNullOrBlank()

    @JvmStatic
    fun isBlankValue(value: String?): Boolean = value.isNullOrBlank()

    @JvmStatic
    fun isNotBlank(value: String?): Boolean = !value.isNullOrBlank()

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isEmptyInput(value: String?): Boolean = value.isNullOrBlank()

    /** The value is there: not null, not empty. */
    @JvmStatic
    fun test(value: String?): Boolean = !value.isNullOrEmpty()

    @JvmStatic
    fun trim(value: String): CharSequence = value.trim()

    @JvmStatic
    fun normalize(value: String?): CharSequence = value.orEmpty().trim()

    /** [value] without the [char]s it starts with, such as "50" for "0050". */
    @JvmStatic
    fun stripChar(value: String, char: Char): String = value.trimStart(char)

    @JvmStatic
    fun replace(value: String, oldValue: String, newValue: String): String = value.replace(oldValue, newValue)

    @JvmStatic
    fun containsIgnoreCase(value: String?, part: String, ignoreCase: Boolean): Boolean =
        value?.contains(part, ignoreCase) == true

    @JvmStatic
    fun endsWith(value: String?, suffix: String, ignoreCase: Boolean): Boolean =
        value?.endsWith(suffix, ignoreCase) == true

    @JvmStatic
    fun substringBefore(value: String, delimiter: String): String = value.substringBefore(delimiter)

    @JvmStatic
    fun substringAfter(value: String, delimiter: String, missing: String): String =
        value.substringAfter(delimiter, missing)

    /** [value] split at each of [delimiters], in at most [limit] parts (0 for no limit). */
    @JvmStatic
    fun split(
        value: CharSequence,
        delimiters: Array<String>,
        limit: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ): List<String> = value.split(*delimiters, limit = limit)

    /** [value] after [prefix], or null without a value. */
    @JvmStatic
    fun prefixed(prefix: String, value: String?): String? = value?.let { prefix + it }

    /** The text as the automation reads it. */
    @JvmStatic
    fun accessibilityText(text: String): String = AutomationStrings.joinWithUnderscore(text)
}
