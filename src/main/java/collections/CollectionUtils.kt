package collections

/** Collection builders under the names that the screens and older classes call. */
object CollectionUtils {

    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()

    @JvmStatic
    @JvmName("listOfElements")
    fun <T> listOf(vararg elements: T): List<T> = elements.asList()

    @JvmStatic
    fun <T> mutableListOf(vararg elements: T): MutableList<T> = elements.toMutableList()

    @JvmStatic
    fun <T> asList(elements: Array<out T>): List<T> = elements.asList()

    @JvmStatic
    fun <T> toList(items: Array<out T>): List<T> = items.toList()

    /** The index of the last element, -1 for an empty list. */
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1
}
