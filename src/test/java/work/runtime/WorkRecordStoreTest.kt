package work.runtime

import androidx.work.impl.model.WorkGenerationalId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class WorkRecordStoreTest {
    @Test
    fun recordsAreKeptPerGenerationAndRemovedTogetherBySpecId() {
        val store = WorkRecordStore()
        val first = store.getOrCreate(WorkGenerationalId("sync", 0))
        assertSame(first, store.getOrCreate(WorkGenerationalId("sync", 0)))
        val next = store.getOrCreate(WorkGenerationalId("sync", 1))
        val other = store.getOrCreate(WorkGenerationalId("upload", 0))

        assertEquals(setOf(first, next), store.removeByWorkSpecId("sync").toSet())
        assertSame(other, store.remove(WorkGenerationalId("upload", 0)))
        assertNull(store.remove(WorkGenerationalId("sync", 0)))
    }
}
