package com.galberio.mobile.android.home

import android.app.Activity
import android.content.Intent
import app.support.AppConfig
import org.robolectric.Shadows.shadowOf
import android.os.SystemClock
import android.view.MotionEvent
import com.fasterxml.jackson.databind.node.ObjectNode
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavDestination.Companion.hasRoute
import app.login.session.SessionManager
import app.nav.tabs.NavTab
import app.support.PreferenceRepository
import backend.Backend
import bridge.NavControllerHolder
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.resetWorkManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.util.adobetarget.AdobeBannerWebViewType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.reflect.KClass

/** The home jobs from MainActivity: the user's packages, removing a package, What's New. */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Starts the app as alice returns to it: signed in, the agreement and the consent accepted earlier, and,
     * unless [whatsNewSeen] is false, this version's What's New already seen. The start-up flow runs its work
     * and ends on the home screen, which loads her home page once that work reports success.
     */
    private fun openHome(whatsNewSeen: Boolean = true): Activity {
        val store = DataStoreManager(context)
        runBlocking {
            store.clear(); SessionManager.getInstance().clear()
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice"))
            store.putString("check_user_terms", "CHECKED")
            store.putString("check_consent", "CONSENT_CHECKED")
            store.putData("FEATURE_VERSION_FOR_WHATS_NEW_BANNER", if (whatsNewSeen) "10.33" else "")
        }
        resetWorkManager()
        // Her token is one that the replacement, once started, has issued.
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!, keepStoredState = true) {
            runBlocking {
                store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(
                    TokenData(Backend.issueToken("alice"), "Bearer", 3600, "", System.currentTimeMillis() / 1000)))
            }
        }
        awaitHomePage(1)
        return activity
    }

    /** Idles until the home page was asked for [count] times and its answer is on the screen. */
    private fun awaitHomePage(count: Int) {
        for (i in 0 until 50) {
            settle()
            if (Backend.calls.count { it.contains("/homepage/addresstoken") } >= count) break
            Thread.sleep(100)
        }
        settle()
    }

    /**
     * Idles the looper and the replacement, handing the state that the view models wrote to the
     * screen as the platform's global snapshot manager does (Robolectric keeps only the first
     * test's one running).
     */
    private fun settle() {
        repeat(3) {
            Snapshot.sendApplyNotifications()
            StartProgram.waitIdle()
        }
    }

    private fun steps(activity: Activity, steps: String) {
        StartProgram.runSteps(activity, steps)
        settle()
    }

    private fun on(route: KClass<*>) = NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(route) == true

    private fun texts(activity: Activity) = StartProgram.texts(activity.window.decorView)

    private fun calls(call: String) = Backend.calls.count { it == call }

    @Test
    fun homeShowsThePackagesToTheUser() {
        val activity = openHome()
        assertTrue(on(HomeDestination.HomeScreen::class))
        val texts = texts(activity)
        // The To Me tab: her package under its delivery bucket, with its shipper and nickname.
        assertTrue("$texts ${Backend.calls}", "Running shoes" in texts && "Trailhead Outfitters" in texts && "By End of Day" in texts)
        // Its group's day and milestone.
        assertTrue(texts.toString(), "2026-03-13" in texts && "On the Way" in texts)
        // The one from her ("From me") is not on it.
        assertFalse(texts.toString(), "Sam Rivera" in texts)
        // Her page came from the replacement (the start-up's end and the screen's resume may each ask for it).
        assertTrue(Backend.calls.toString(), calls("GET /api/molws/v2/homepage/addresstoken 200") >= 1)
    }

    @Test
    fun removingAPackageTakesItOffTheHome() {
        val activity = openHome()
        assertTrue("Running shoes" in texts(activity))
        // The running shoes' row: its more-options icon, then the menu's remove row (the To Me tab's label).
        val options = "${context.getString(R.string.common_description_address)} ${context.getString(R.string.more_options_dropdown_text)} 1Z999AA10123456784"
        steps(activity, "click:$options;wait")
        clickInAnyWindow(context.getString(R.string.more_options_menu_items_accessibility_description_2))
        awaitHomePage(2)
        val texts = texts(activity)
        assertFalse(texts.toString(), "Running shoes" in texts)
        assertEquals(1, calls("DELETE /deleteTrackHistory 200"))
        assertFalse(Backend.data.withArray("trackHistory").any { it.path("trackingNumber").asText() == "1Z999AA10123456784" })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun pullToRefreshShowsAPackageSentMeanwhile() {
        val activity = openHome()
        steps(activity, "click:${context.getString(R.string.home_bottom_nav_fromme)};wait")
        assertTrue(texts(activity).toString(), "Sam Rivera" in texts(activity) && "Pat Lee" !in texts(activity))
        // A package that she sent meanwhile (from the web): in her history, to another receiver.
        val sent = (Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == "1Z999AA10123456806" } as ObjectNode).deepCopy()
        sent.put("trackingNumber", "1Z999AA10123456828").with("to").put("name", "Pat Lee")
        Backend.data.withArray("shipments").add(sent)
        Backend.data.withArray("trackHistory").addObject().put("userId", "alice").put("trackingNumber", "1Z999AA10123456828")
        val asked = calls("GET /api/molws/v2/homepage/addresstoken 200")
        pull(activity)
        awaitHomePage(asked + 1)
        val texts = texts(activity)
        assertTrue("$texts ${Backend.calls}", "Pat Lee" in texts && "Sam Rivera" in texts)
    }

    /** The launch pad's quick actions come with her page; Help & Support opens the website's support page. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theLaunchPadsHelpAndSupportOpensTheSupportPage() {
        val activity = openHome()
        // The bottom bar's first tab, Home, shows the launch pad.
        steps(activity, "click:${context.getString(NavTab.HomeTab.labelRes)};wait")
        val help = context.getString(R.string.quick_action_help_and_support)
        // Each action's label is set over two lines.
        val shown = texts(activity).map { it.replace('\n', ' ') }
        assertTrue(shown.toString(), help in shown && context.getString(R.string.quick_action_file_a_claim) in shown)
        clickInAnyWindow(help)
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(AppConfig.baseUrl + "support", opened.dataString)
    }

    @Test
    fun theMoreTabsMyQrCodeOpensTheStoreTabsQrCode() {
        val activity = openHome()
        steps(activity, "click:${context.getString(NavTab.MoreTab.labelRes)};wait;click:${context.getString(R.string.loc_profile_qr)};wait")
        // The store tab shows, and its card asks for her QR code.
        assertTrue(Backend.calls.toString(), StartProgram.waitUntil(30) { Backend.calls.any { "qrcode/nonce" in it && it.endsWith(" 200") } })
    }

    @Test
    fun theShipperAccountPageOpensItsWebPageInHerWebSession() {
        val activity = openHome()
        NavControllerHolder.navControllerRef!!.get()!!.navigate(
            Destination.AdobeBannerWebView(AppConfig.baseUrl + "ws/doapp/signupopenaccount", AdobeBannerWebViewType.SHIPPER_ACCOUNT, true))
        // Her web session (the start-up's cookie) opens the page's shared session, and the page shows.
        assertTrue(Backend.calls.toString(), StartProgram.waitUntil(30) { "POST /createSharedSession 200" in Backend.calls })
        fun webView(v: View): Boolean = v is WebView || (v is ViewGroup && (0 until v.childCount).any { webView(v.getChildAt(it)) })
        assertTrue(StartProgram.texts(activity.window.decorView).toString(), StartProgram.waitUntil(30) { webView(activity.window.decorView) })
    }

    /** Drags the list down from the screen's middle, as a finger pulling to refresh. */
    private fun pull(activity: Activity) = drag(activity, 0.5f, 0f, 600f)

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theTutorialOfAPromoCardPagesThrough() {
        val activity = openHome()
        // The Track page's promo card for driver instructions opens its tutorial.
        steps(activity, "click:${context.getString(R.string.home_bottom_nav_track)};wait")
        steps(activity, "click:${context.getString(R.string.feature_desc_add_driver_instructions)};wait")
        assertTrue(on(HomeDestination.TutorialScreenUI::class))
        assertTrue(texts(activity).toString(), context.getString(R.string.a_location) in texts(activity))
        val pages = listOf(R.string.plan_routes, R.string.save_instructions, R.string.send_messages_to_driver)
        for (page in pages) {
            swipeLeft(activity)
            assertTrue(texts(activity).toString(), context.getString(page) in texts(activity))
        }
        // The last page lists what the feature offers.
        assertTrue(texts(activity).toString(), context.getString(R.string.tutorial_item_4) in texts(activity))
    }

    /** Swipes the screen from right to left, as a finger turning a page. */
    private fun swipeLeft(activity: Activity) = drag(activity, 0.8f, -250f, 0f)

    /** A finger put down at [fromX] (a part of the width) half way down the screen, moved by [dx], [dy] and lifted. */
    private fun drag(activity: Activity, fromX: Float, dx: Float, dy: Float) {
        val root = activity.window.decorView
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, part: Float, t: Long) {
            val event = MotionEvent.obtain(start, start + t, action, root.width * fromX + dx * part, root.height / 2f + dy * part, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            ShadowLooper.idleMainLooper()
        }
        send(MotionEvent.ACTION_DOWN, 0f, 0)
        for (i in 1..20) send(MotionEvent.ACTION_MOVE, i / 20f, i * 16L)
        send(MotionEvent.ACTION_UP, 1f, 340)
        settle()
    }

    @Test
    fun whatsNewShowsForANewVersionOpensItsDetailAndIsNotShownOnceSeen() {
        var activity = openHome(whatsNewSeen = false)
        val title = context.getString(R.string.whats_new_home_lists_title)
        // The sheet is decided as the home comes up, for the Ship tab (the bottom bar has one): not
        // on the Track tab she starts on; on the Ship tab once the home comes up again (the device turned).
        steps(activity, "click:${context.getString(NavTab.ShipTab.titleRes)};wait")
        assertFalse(allTexts().toString(), title in allTexts())
        activity = turn()
        assertTrue(allTexts().toString(), title in allTexts())
        // Its main feature's way on to the detail of all the features.
        clickInAnyWindow(context.getString(R.string.render_cta_title_next))
        steps(activity, "wait")
        assertTrue(on(Destination.WhatsNewDetailScreen::class))
        assertTrue(texts(activity).toString(), context.getString(R.string.whats_new_remove_title) in texts(activity))
        // Seen: stored, and the home that comes back shows it no more.
        assertEquals("10.33", runBlocking { DataStoreManager(context).getData("FEATURE_VERSION_FOR_WHATS_NEW_BANNER").first() })
        steps(activity, "back;wait")
        assertTrue(on(HomeDestination.HomeScreen::class))
        assertFalse(allTexts().toString(), title in allTexts())
    }

    @Test
    fun whatsNewSeenOnAnEarlierStartIsNotShown() {
        openHome(whatsNewSeen = true).let { steps(it, "click:${context.getString(NavTab.ShipTab.titleRes)};wait") }
        turn()
        assertTrue(on(HomeDestination.HomeScreen::class))
        assertFalse(allTexts().toString(), context.getString(R.string.whats_new_home_lists_title) in allTexts())
    }

    /** Turns the device: the activity is made again, its screens' view models kept. */
    private fun turn(): Activity {
        val field = StartProgram::class.java.getDeclaredField("lastLaunch").apply { isAccessible = true }
        val controller = (field.get(null) as org.robolectric.android.controller.ActivityController<*>).configurationChange(
            android.content.res.Configuration(context.resources.configuration).apply { orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE })
        field.set(null, controller)
        if (controller.get().window.decorView.parent == null) controller.visible()
        settle()
        StartProgram.waitIdle()
        settle()
        return controller.get() as Activity
    }

    /** The texts of all the app's windows. */
    private fun allTexts(): List<String> = StartProgram.screenTexts()

    /** Clicks what shows [text] in the topmost of the app's windows that shows it. */
    private fun clickInAnyWindow(text: String) {
        StartProgram.click(text)
        settle()
    }
}
