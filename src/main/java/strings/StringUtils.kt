package strings

import java.util.Locale

/** String comparisons and clean-ups under the names that the screens and older classes call. */
object StringUtils {

    /** Null, empty or only whitespace. */
    @JvmStatic
    fun isBlank(value: String?): Boolean = value.isNullOrBlank()

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isValid(value: String?): Boolean = !value.isNullOrEmpty()

    @JvmStatic
    fun equals(first: String?, second: String?, ignoreCase: Boolean): Boolean =
        first.equals(second, ignoreCase)

    @JvmStatic
    @JvmOverloads
    fun equalsIgnoreCase(first: String?, second: String?, ignoreCase: Boolean = true): Boolean =
        first.equals(second, ignoreCase)

    @JvmStatic
    fun isEqual(first: String?, second: String?): Boolean = first == second

    @JvmStatic
    fun isSame(first: String?, second: String?): Boolean = first == second

    /** Payment types compare without regard to case, such as "card" and "Card". */
    @JvmStatic
    fun isSameType(type: String?, expected: String?): Boolean = type.equals(expected, true)

    @JvmStatic
    fun startsWithType(type: String?, prefix: String): Boolean = type?.startsWith(prefix, true) == true

    @JvmStatic
    fun matches(value: String?, expected: String?): Boolean = value == expected

    @JvmStatic
    fun replace(value: String, oldValue: String, newValue: String): String = value.replace(oldValue, newValue)

    @JvmStatic
    fun replaceNullWithEmpty(value: String?): String = value ?: ""

    /** The first letter in upper case, such as "Mon" for "mon". */
    @JvmStatic
    fun capitalize(value: String): String =
        value.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}
