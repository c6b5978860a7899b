package pool2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SynchronizedPoolTest {
    @Test
    fun releasedItemsComeBackLastInFirstOutUntilThePoolIsFull() {
        val pool = SynchronizedPool<StringBuilder>()
        assertNull(pool.acquire())
        val first = StringBuilder("a")
        val second = StringBuilder("b")
        assertTrue(pool.release(first))
        assertTrue(pool.release(second))
        assertSame(second, pool.acquire())
        assertSame(first, pool.acquire())
        assertNull(pool.acquire())

        repeat(1024) { assertTrue(pool.release(StringBuilder())) }
        assertFalse(pool.release(StringBuilder()))
        pool.clear()
        assertNull(pool.acquire())
    }

    @Test
    fun onlyTheFirstThreadThatUsesTheGuardOwnsIt() {
        val guard = ThreadGuard()
        guard.assertOwner()
        var failure: Throwable? = null
        val other = Thread { failure = runCatching { guard.assertOwner() }.exceptionOrNull() }
        other.start()
        other.join()
        assertEquals(IllegalStateException::class.java, failure?.javaClass)
    }
}
