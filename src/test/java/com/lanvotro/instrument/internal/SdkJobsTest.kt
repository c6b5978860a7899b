package com.lanvotro.instrument.internal

import com.galberio.mobile.android.StartProgram
import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.test.core.app.ApplicationProvider
import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
    fun aTextEncryptingEntryThatIsNotAnObjectLeavesTheViewBlacklistInForce() {
        startWith(JSONObject()
            .put("encryption", JSONObject().put("text_encrypting", JSONArray().put("card")))
            .put("view_masking", JSONObject().put("view_blacklist", JSONArray().put(JSONObject().put("class", "EditText")))))

        assertTrue(ConfigStore.getInstance().startupStarter.isViewExcluded(EditText(ApplicationProvider.getApplicationContext())))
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

    @Test
    fun aTapOnAButtonFiresTheTapRuleThatNamesItsView() {
        startWith(JSONObject().put("events", JSONArray()
            .put(JSONObject().put("type", "tap").put("id", 9).put("target", "button1"))))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = Button(activity).apply { id = android.R.id.button1; text = "Pay" }
        activity.setContentView(button, ViewGroup.LayoutParams(200, 100))
        shadowOf(Looper.getMainLooper()).idle()
        // The page tracker has wrapped the activity's window callback.
        val window = activity.window.callback
        val at = IntArray(2).also { button.getLocationOnScreen(it) }

        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 50f, at[1] + 50f, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, at[0] + 50f, at[1] + 50f, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(9 to "Pay"), sent())
    }

    @Test
    fun theViewsOfAShownPageAreTrackedAndSoAreViewsAddedLater() {
        startWith(JSONObject())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page = LinearLayout(activity)
        val field = EditText(activity)
        page.addView(field)
        activity.setContentView(page)
        shadowOf(Looper.getMainLooper()).idle()
        val later = TextView(activity)
        page.addView(later)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(InputBlocker.trackers.containsKey(field.hashCode()))
        assertTrue(InputBlocker.trackers.containsKey(later.hashCode()))
    }

    @Test
    fun theMaskModifiersOfAComposableAreWhatTheReplayReads() {
        startWith(JSONObject())
        StartProgram.resetComposeDispatchers()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                BasicText("4111 1111 1111 1111", Modifier.lanvoTroMask())
                BasicText("Total", Modifier.lanvoTroWhitelist())
                BasicText("Plain")
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("masked", "shown"),
            ComposeMaskReader.read(activity.window.decorView, ConfigStore.getInstance().startupStarter))
    }
}
