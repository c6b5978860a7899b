package com.lanvotro.instrument.internal

import com.lanvotro.instrument.EventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SdkRulesTest {
    @Test
    fun eventFlagsKeepOnlyTheKnownBitsOfAMask() {
        // The ALL marker is taken off first; bits outside the known flags (256) are dropped.
        assertEquals(1, EventFlags.combineFlags(EventParam(1073741825 + 1 + 256)))
        val picked = EventFlags.filterByMask(1 or 64 or 512, EventFlags.UNSET)
        assertEquals(listOf(EventType.Conversion, EventType.ABNSegment, EventFlags.FLAG_512, EventFlags.UNSET), picked.toList())
    }

    @Test
    fun pathsReadAndWriteNestedMaps() {
        val root = HashMap<String, Any?>()
        JsonUtil.setByPath(root, listOf("xdm", "commerce", "order"), "A1")
        assertEquals("A1", JsonUtil.getByPath(root, "xdm.commerce.order"))
        assertSame(JsonUtil.NOT_FOUND, JsonUtil.getByPath(root, "xdm.missing.order"))
        assertEquals("a=x+y&b=2", JsonUtil.toUrlEncodedQuery(JsonPayload().apply { put("a", "x y"); put("b", 2) }))
    }

    @Test
    fun cacheHeadersKeepStoredTagsWhenTheResponseHasNone() {
        assertEquals("", CacheHeaders.parse("not json").etag)
        val headers = CacheHeaders.parse("""{"etag":"v1","lastModified":"Mon"}""")
        headers.updateFromResponse(HttpRequest.HttpResponse().apply {
            statusCode = 304
            this.headers = mapOf("etag" to listOf(""), "Last-Modified" to listOf("Tue"))
        })
        assertEquals("v1", headers.etag)
        assertEquals("Tue", CacheHeaders.parse(headers.toJson()).lastModified)
    }

    @Test
    fun aDetachedZoneStaysByNameAndTakesANewView() {
        val store = TrackedStore()
        val view = Any()
        val entry = TrackedEntry(TrackedRef(view), "banner", 0.5, false)
        store.add(entry)
        store.detach(entry)
        assertNull(store.findByObject(view))
        assertSame(entry, store.findByName("banner"))
        val next = Any()
        store.replaceRef("banner", TrackedRef(next))
        assertSame(entry, store.findByObject(next))
    }

    @Test
    fun aZoneMovedOntoItsOwnViewIsStillFoundByIt() {
        val store = TrackedStore()
        val view = Any()
        val entry = TrackedEntry(TrackedRef(view), "banner", 0.5, false)
        store.add(entry)
        store.replaceRef("banner", TrackedRef(view))
        assertSame(entry, store.findByObject(view))
    }

    @Test
    fun mappingTargetsGetTenantAndPrefix() {
        assertEquals("_acme.app.order", MappingConfig("acme", "app", "ds", emptyMap()).qualify("order"))
        assertEquals("order", MappingConfig("", "", "ds", emptyMap()).qualify("order"))
    }
}
