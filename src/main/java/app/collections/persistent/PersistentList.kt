/*
 * Supplies shared defaults for persistent lists, reducing search, membership and single removal to
 * indexOf, and routing edits through builder, removeAt and removeIf, which subclasses provide.
 */
package app.collections.persistent

import immutable.PersistentCollection
import immutable.ReadOnlyList
import kotlin.collections.AbstractList

abstract class PersistentList<E> : AbstractList<E>(), PersistentCollection<E> {

    override fun addAll(elements: Collection<E>): PersistentCollection<E> = builder().apply { addAll(elements) }.build()

    final override fun contains(element: E): Boolean = indexOf(element) != -1

    final override fun containsAll(elements: Collection<E>): Boolean = elements.all { contains(it) }

    final override fun iterator(): Iterator<E> = listIterator(0)

    final override fun listIterator(): ListIterator<E> = listIterator(0)

    final override fun remove(element: E): PersistentCollection<E> {

        val index = indexOf(element)

        // A missing element returns this unchanged, so no copy is made.
        return if (index != -1) removeAt(index) else this

    }

    /**
     * Kind 0 of FetchTemplateAction tests membership in elements, so every element found there is
     * removed.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun removeAll(elements: Collection<E>): PersistentCollection<E> =
        removeIf(FetchTemplateAction(elements, 0) as (E) -> Boolean)

    final override fun subList(fromIndex: Int, toIndex: Int): List<E> = ReadOnlyList.PersistentSubList(this, fromIndex, toIndex)

}
