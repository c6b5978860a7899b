/*
 * Pairs the key at the current index with the value after it, then advances past both.
 */
package collections

class EntryIterator<K, V>(val map: ArrayMap<K, V>) :
    MapIterator<K, V, MapEntry<K, V>>() {

    override fun next(): MapEntry<K, V> {
        val n = index
        val entry = MapEntry(map, array[n] as K, array[n + 1] as V)
        index = n + 2
        return entry
    }
}
