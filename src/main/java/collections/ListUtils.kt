package collections

/** List helpers under the names that the screens and older classes call. */
object ListUtils {

    @JvmStatic
    fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> elementOrNull(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> firstItem(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> firstLabel(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> getFirst(list: List<T>): T? = list.firstOrNull()

    /** The first element; the list must not be empty. */
    @JvmStatic
    fun <T> first(list: List<T>): T = list.first()

    @JvmStatic
    fun <T> last(list: List<T>): T = list.last()

    /** The element at [index], or null past the end. */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)

    /** The element at [index] of a list that may be missing, or null. */
    @JvmStatic
    fun <T> getItemOrNull(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)

    @JvmStatic
    fun <T> toMutableSet(items: Iterable<T>): MutableSet<T> = items.toMutableSet()

    @JvmStatic
    fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)

    /** The nicknames joined with ", ". */
    @JvmStatic
    fun joinNicknames(nicknames: List<String>): String = nicknames.joinToString(", ")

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
