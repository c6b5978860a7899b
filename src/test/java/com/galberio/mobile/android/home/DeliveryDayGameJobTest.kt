package com.galberio.mobile.android.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.snapshots.Snapshot
import app.nav.tabs.NavTab
import app.support.AppConfig
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.resetWorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The delivery-day game from MainActivity: the start-up answer offers it to dana (her feature F16 in the
 * replacement's data), and its launch pad card and What's New's feature open its page at the address F16 gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DeliveryDayGameJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Starts the app as [userId] returns to it, signed in, and waits for her home page. */
    private fun openHome(userId: String): Activity {
        // A new process: no start-up answer has offered the game yet (an earlier test's stays in AppConfig).
        AppConfig.feature16.value = null
        resetWorkManager()
        val activity = StartProgram.launchReturning(context.packageManager.getLaunchIntentForPackage(context.packageName)!!, userId)
        // The start-up's work (its sync brings her features) ends with her home page loaded again.
        StartProgram.waitUntil(30) {
            settle(); val calls = Backend.calls.toList()
            calls.count { "/startup" in it } >= 2 && calls.indexOfLast { "/homepage/addresstoken" in it } > calls.indexOfLast { "/startup" in it }
        }
        return activity
    }

    private fun settle() = repeat(3) { Snapshot.sendApplyNotifications(); StartProgram.waitIdle() }

    private fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    private fun onGame() = StartProgram.route().orEmpty().contains("DeliveryDayWebView")

    /** The game page shows the address that her F16 gives; its page done loading, back leaves it. */
    private fun checkGamePage(activity: Activity) {
        assertTrue(StartProgram.route().orEmpty(), onGame())
        val page = webView(activity.window.decorView)!!
        val gamingUrl = Backend.data.withArray("users").first { it.path("userId").asText() == "dana" }.path("features").path("F16").path("gamingUrl").asText()
        assertEquals(gamingUrl, shadowOf(page).lastLoadedUrl)
        shadowOf(page).webChromeClient.onProgressChanged(page, 100)
        settle()
        StartProgram.runSteps(activity, "back;wait")
        assertFalse(StartProgram.route().orEmpty(), onGame())
    }

    @Test
    fun theLaunchPadsGameBannerOpensTheGameAndBackReturnsHome() {
        val activity = openHome("dana")
        // The Home tab's launch pad shows the game's card as F16's banner.
        val banner = context.getString(R.string.drive_uptime)
        StartProgram.runSteps(activity, "click:${context.getString(NavTab.HomeTab.labelRes)};wait;scroll:$banner;click:$banner;wait")
        checkGamePage(activity)
        assertTrue(StartProgram.route().orEmpty(), StartProgram.route().orEmpty().contains("HomeScreen"))
    }

    @Test
    fun aGameLinkThatNoAppOpensKeepsTheGameAndLeavingItReleasesThePage() {
        val activity = openHome("dana")
        val banner = context.getString(R.string.drive_uptime)
        StartProgram.runSteps(activity, "click:${context.getString(NavTab.HomeTab.labelRes)};wait;scroll:$banner;click:$banner;wait")
        val page = webView(activity.window.decorView)!!
        // The page links to the store app, which this device does not have.
        shadowOf(context).checkActivities(true)
        val link = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("market://details?id=com.example.game")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, link))
        shadowOf(context).checkActivities(false)
        shadowOf(page).webChromeClient.onProgressChanged(page, 100)
        settle()
        assertTrue(StartProgram.route().orEmpty(), onGame())
        StartProgram.runSteps(activity, "back;wait")
        assertFalse(StartProgram.route().orEmpty(), onGame())
        assertTrue(shadowOf(page).wasDestroyCalled())
    }

    @Test
    fun whatsNewsGameOpensTheGame() {
        val activity = openHome("dana")
        // The More tab's contact card opens What's New, whose game feature's button opens the game.
        val contact = context.getString(R.string.app_hub_contact_us)
        val play = context.getString(R.string.whats_new_play_game_cta)
        StartProgram.runSteps(activity, "click:${context.getString(NavTab.MoreTab.labelRes)};wait;scroll:$contact;click:$contact;wait;scroll:$play;click:$play;wait")
        checkGamePage(activity)
    }
}
