package listutils

/** Lists built from arrays, in the array's order. */
object ListFactory {
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()
}
