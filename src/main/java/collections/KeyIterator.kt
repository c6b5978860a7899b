/*
 * Returns the key at the current index, then skips its value.
 */
package collections

class KeyIterator<K, V> : MapIterator<K, V, K>() {

    override fun next(): K {
        val n = index
        val key = array[n] as K
        index = n + 2
        return key
    }
}
