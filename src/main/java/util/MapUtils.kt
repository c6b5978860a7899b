package util

/**
 * The map builder that the analytics trackers call: the pairs in their order, a duplicate key
 * keeping its last value.
 */
object MapUtils {
    @JvmStatic
    fun <K, V> toMap(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
}
