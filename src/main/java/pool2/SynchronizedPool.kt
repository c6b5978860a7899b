package pool2

import androidx.core.util.Pools.Pool

/**
 * Fixed-capacity stack of up to 1024 items; every access locks on the pool instance.
 */
internal class SynchronizedPool<T : Any> : Pool<T> {

    private val items = arrayOfNulls<Any>(1024)
    private var size = 0

    @Synchronized
    override fun acquire(): T? {
        // An empty pool returns null rather than creating an item.
        return if (size == 0) {
            null
        } else {
            --size
            val item = items[size]
            items[size] = null // Hygiene: the pool keeps no reference to a handed-out item
            @Suppress("UNCHECKED_CAST")
            item as T
        }
    }

    @Synchronized
    override fun release(instance: T): Boolean {
        // A full pool does not store the instance and returns false.
        return if (size == items.size) {
            false
        } else {
            items[size++] = instance
            true
        }
    }

    @Synchronized
    fun clear() {
        // Hygiene: Explicitly clear references to allow GC to reclaim resources
        for (i in 0 until size) {
            items[i] = null
        }
        size = 0
    }
}
