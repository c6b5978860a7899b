package com.lanvotro.instrument.internal

import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lanvotro.instrument.LanvoTro
import java.net.ServerSocket
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SdkJobsTest {
    @After
    fun stopSession() {
        LanvoTro.stop()
    }

    /** Starts a session as the app does, with a config kept from the last run; its collector is a closed local port. */
    private fun startWith(config: JSONObject) {
        LanvoTro.initialize("sub1", "key1", ApplicationProvider.getApplicationContext()).start()
        LanvoTro.stop()
        val port = ServerSocket(0).use { it.localPort }
        config.put("server_config", JSONObject().put("ingestBaseURL", "http://127.0.0.1:$port/events"))
        val kept = ConfigStore.getInstance().startConfig.cacheFile
        kept.parentFile?.mkdirs()
        kept.writeText(config.toString())
        LanvoTro.initialize("sub1", "key1", ApplicationProvider.getApplicationContext()).start()
        LanvoTro.getEventQueue().drain()
    }

    private fun sent() = LanvoTro.getEventQueue().drain().map { it.eventId to it.value }

    @Test
    fun aPageRuleOfTheConfigFiresWhenItsPageAppearsAndOnlyOnceWhenItsFrequencyIsOnce() {
        startWith(JSONObject()
            .put("allow_remote_config_event_def_affect_frequency", true)
            .put("events", JSONArray()
                .put(JSONObject().put("type", "a_appeared").put("id", 5).put("name", "Home").put("freq", JSONObject().put("mode", "once")))
                .put(JSONObject().put("type", "a_appeared").put("id", 6).put("name", "Cart"))))
        val rules = ConfigStore.getInstance().messageHandler

        rules.trackPage("Home")
        rules.trackPage("Home")
        rules.trackPage("Cart")
        rules.trackPage("Cart")
        rules.trackPage("Profile")

        assertEquals(listOf(5 to "Home", 6 to "Cart", 6 to "Cart"), sent())
    }

    @Test
    fun anEventRuleOnAnotherEventFollowsIt() {
        startWith(JSONObject().put("events", JSONArray()
            .put(JSONObject().put("type", "MAE").put("id", 7).put("trigger", 72).put("value", "follow"))))

        LanvoTro.sendEvent(72, "Settings")
        LanvoTro.sendEvent(73, "Other")

        assertEquals(listOf(72 to "Settings", 7 to "follow", 73 to "Other"), sent())
    }

    @Test
    fun theViewBlacklistAndHiddenDescriptionsOfTheConfigExcludeViews() {
        startWith(JSONObject().put("view_masking", JSONObject()
            .put("view_blacklist", JSONArray().put(JSONObject().put("class", "EditText")))
            .put("cont_desc", JSONObject().put("hide_list", JSONArray().put("card number")))))
        val rules = ConfigStore.getInstance().startupStarter
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val label = TextView(context).apply { contentDescription = "card number" }

        assertTrue(rules.isViewExcluded(EditText(context)))
        assertFalse(rules.isViewExcluded(label))
        assertTrue(rules.isExcluded(label))
        assertFalse(rules.isExcluded(TextView(context).apply { contentDescription = "total" }))
    }

    @Test
    fun capturedRequestsFollowTheNetworkSettingsAndHideMaskedHeaders() {
        startWith(JSONObject().put("network_logging", JSONObject()
            .put("urls", JSONArray().put("api\\.example\\.test"))
            .put("mask_headers", JSONArray().put("X-Token"))))
        val rules = ConfigStore.getInstance().captureRules

        assertTrue(rules.matches("https://api.example.test/orders", true))
        assertFalse(rules.matches("https://cdn.example.test/logo.png", true))
        val entry = NetworkMasker.buildEntry("https://api.example.test/orders", "POST", 120, 1000, 200, null, "{\"ok\":true}", null,
            mapOf("X-Token" to listOf("secret"), "Authorization" to listOf("Bearer t"), "Accept" to listOf("application/json")),
            mapOf("Content-Type" to listOf("application/json")))
        val payload = entry.toPayload(setOf("x-token", "authorization"), false)

        val headers = payload["qh"] as Map<*, *>
        assertEquals("*****", headers["X-Token"])
        assertEquals("*****", headers["Authorization"])
        assertEquals("application/json", headers["Accept"])
        assertFalse(payload.containsKey("rb"))
        assertEquals(200, payload["s"])
    }

    @Test
    fun scrollingBackAndForthThreeTimesWithinASecondIsRage() {
        var now = 0L
        var rages = 0
        val rage = WindowTranslator({ rages++ }, null, { now })

        for (amount in listOf(100, -100, 100, -100)) {
            rage.onScroll(amount)
            now += 200
        }
        assertEquals(1, rages)

        for (amount in listOf(100, -100, 100, -100)) {
            rage.onScroll(amount)
            now += 600
        }
        assertEquals(1, rages)
    }
}
