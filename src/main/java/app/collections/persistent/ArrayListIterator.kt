/*
 * Steps a cursor forward or backward over a shared array, with bounds checks inherited from
 * IndexedListIterator.
 */
package app.collections.persistent

import java.util.NoSuchElementException

class ArrayListIterator<T>(index: Int, size: Int, val items: Array<T>) : IndexedListIterator<T>(index, size) {

    override fun next(): T {

        if (!hasNext()) throw NoSuchElementException()
        return items[index++]

    }

    override fun previous(): T {

        if (!hasPrevious()) throw NoSuchElementException()
        // Pre-decrement so previous returns the element just before the cursor.
        return items[--index]

    }

}
