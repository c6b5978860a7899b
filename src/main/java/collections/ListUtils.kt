package collections

/** List helpers under the names that the screens and older classes call. */
object ListUtils {

    /**
     * The items joined with [separator] between [prefix] and [postfix], each through [transform]
     * when one is given; [defaults] is the mask of the arguments left to their defaults, and a
     * null one means its default too.
     */
    @JvmStatic
    fun <T> joinToString(
        items: Iterable<T>,
        separator: CharSequence?,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((T) -> Any?)?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ): String = items.joinToString(separator ?: ", ", prefix ?: "", postfix ?: "") {
        transform?.invoke(it)?.toString() ?: it.toString()
    }
}
