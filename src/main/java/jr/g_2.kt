package jr

/** The list builder that the callers use under this short name: [i] is listOf. */
object g_2 {
    @JvmStatic
    fun <T> i(vararg elements: T): List<T> = elements.asList()
}
