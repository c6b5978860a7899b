package androidx.compose.foundation.shape

/**
 * A project helper that the build tools placed in this package (foundation.shape has no class of
 * this name): the request headers of the data layer's repositories, built from key-value pairs in
 * order. The map is mutable because every caller adds its transId and other headers to it.
 */
object HeaderBuilder {
    fun headersOf(key1: String, value1: String, key2: String, value2: String): LinkedHashMap<String, String> =
        linkedMapOf(key1 to value1, key2 to value2)
}
