package collections

/**
 * A read-only map over a flat array of pairs, each key at an even slot with its value after it,
 * as ArrayUtils.insertPair and removePair build them.
 */
class ArrayMap<K, V>(val array: Array<Any?>) : AbstractMap<K, V>() {

    override val entries: Set<Map.Entry<K, V>>
        get() = object : AbstractSet<Map.Entry<K, V>>() {
            override val size: Int get() = array.size / 2

            override fun iterator(): Iterator<Map.Entry<K, V>> = EntryIterator(this@ArrayMap).also { it.reset(array) }
        }

    override val keys: Set<K>
        get() = object : AbstractSet<K>() {
            override val size: Int get() = array.size / 2

            override fun iterator(): Iterator<K> = KeyIterator<K, V>().also { it.reset(array) }
        }

    override val values: Collection<V>
        get() = object : AbstractCollection<V>() {
            override val size: Int get() = array.size / 2

            override fun iterator(): Iterator<V> = ValueIterator<K, V>().also { it.reset(array) }
        }
}
