package collections

/**
 * Walks a flat array of pairs, each key at an even slot with its value after it; the subclasses
 * choose what a step gives.
 */
abstract class MapIterator<K, V, T> : Iterator<T> {
    var array: Array<Any?> = emptyArray()
    var index = 0

    /** Starts over on [array] at the pair whose key sits at [index]. */
    fun reset(array: Array<Any?>, index: Int = 0) {
        this.array = array
        this.index = index
    }

    override fun hasNext(): Boolean = index < array.size
}
