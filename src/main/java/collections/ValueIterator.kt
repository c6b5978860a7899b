/*
 * Returns the value after the current key slot, then skips the pair.
 */
package collections

class ValueIterator<K, V> : MapIterator<K, V, V>() {

    override fun next(): V {
        val n = index
        val value = array[n + 1] as V
        index = n + 2
        return value
    }
}
