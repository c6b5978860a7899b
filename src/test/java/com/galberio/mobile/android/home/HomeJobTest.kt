package com.galberio.mobile.android.home

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.navigation.NavDestination.Companion.hasRoute
import backend.Backend
import bridge.NavControllerHolder
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import kotlin.reflect.KClass

/** The home jobs from MainActivity: the user's packages, pull to refresh, removing a package, What's New. */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Launches the app, with alice signed in (her token stored where the app's sign-in keeps it)
     * and, unless [whatsNewSeen] is false, this version's What's New already seen,
     * and opens the home screen, as the start-up flow does at its end.
     */
    private fun openHome(whatsNewSeen: Boolean = true): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val store = DataStoreManager(context)
        val token = TokenData(Backend.issueToken("alice"), "Bearer", 3600, "", System.currentTimeMillis() / 1000)
        runBlocking { store.saveValue("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(token)) }
        runBlocking { store.putData("FEATURE_VERSION_FOR_WHATS_NEW_BANNER", if (whatsNewSeen) "10.33" else "") }
        NavControllerHolder.navControllerRef!!.get()!!.navigate(HomeDestination.HomeScreen())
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
    fun homeShowsThePackagesToAndFromTheUser() {
        val activity = openHome()
        assertTrue(on(HomeDestination.HomeScreen::class))
        var texts = texts(activity)
        assertTrue(texts.toString(), "Running shoes" in texts && "On the Way" in texts && "2026-03-13" in texts)
        assertTrue(texts.toString(), "1Z999AA10123456795" in texts && "Delivered" in texts)
        assertFalse(texts.toString(), "Sam Rivera" in texts)
        steps(activity, "click:${context.getString(R.string.fromMe)};wait")
        texts = texts(activity)
        assertTrue(texts.toString(), "Sam Rivera" in texts && "1Z999AA10123456806" in texts && "Label Created" in texts)
        assertFalse(texts.toString(), "Running shoes" in texts)
        assertEquals(1, calls("GET /api/molws/v2/homepage/addresstoken 200"))
    }

    @Test
    fun pullToRefreshReloadsTheHome() {
        val activity = openHome()
        assertFalse("Boots" in texts(activity))
        // A package that the user tracked meanwhile, elsewhere.
        val shipment = (Backend.data.withArray("shipments")[0] as ObjectNode).deepCopy()
            .put("trackingNumber", "1Z999AA10123456817").put("nickname", "Boots")
        Backend.data.withArray("shipments").add(shipment)
        (Backend.data.withArray("trackHistory").addObject()).put("userId", "alice").put("trackingNumber", "1Z999AA10123456817")
        pull(activity)
        awaitHomePage(2)
        assertTrue(texts(activity).toString(), "Boots" in texts(activity))
        assertEquals(2, calls("GET /api/molws/v2/homepage/addresstoken 200"))
    }

    @Test
    fun removingAPackageTakesItOffTheHome() {
        val activity = openHome()
        assertTrue("Running shoes" in texts(activity))
        // The running shoes' row: its more-options icon, then the menu's remove row (the To Me tab's label).
        val options = "${context.getString(R.string.more_options_prefix)} ${context.getString(R.string.more_options_label)} 1Z999AA10123456784"
        steps(activity, "click:$options;wait")
        steps(activity, "click:${context.getString(R.string.more_options_menu_items_accessibility_description_2)};wait")
        val texts = texts(activity)
        assertFalse(texts.toString(), "Running shoes" in texts)
        assertTrue(texts.toString(), "1Z999AA10123456795" in texts)
        assertEquals(1, calls("DELETE /deleteTrackHistory 200"))
        assertFalse(Backend.data.withArray("trackHistory").any { it.path("trackingNumber").asText() == "1Z999AA10123456784" })
    }

    @Test
    fun whatsNewOpensItsDetail() {
        val activity = openHome(whatsNewSeen = false)
        steps(activity, "click:Your packages in one place;wait")
        assertTrue(on(Destination.WhatsNewDetailScreen::class))
        val texts = texts(activity)
        assertTrue(texts.toString(), "What's New" in texts && "Tidy up your list" in texts && "Your packages in one place" in texts)
        // Seen once, the banner stays off the home.
        steps(activity, "back;wait")
        assertTrue(on(HomeDestination.HomeScreen::class))
        assertFalse(texts(activity).toString(), "Your packages in one place" in texts(activity))
    }

    /** Drags the home's list down from its top, as a finger pulling to refresh. */
    private fun pull(activity: Activity) {
        val root = composeView(activity.window.decorView)!!
        val x = root.width / 2f
        val y = root.height / 2f
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, dy: Float, t: Long) {
            val event = MotionEvent.obtain(start, start + t, action, x, y + dy, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            ShadowLooper.idleMainLooper()
        }
        send(MotionEvent.ACTION_DOWN, 0f, 0)
        for (i in 1..20) send(MotionEvent.ACTION_MOVE, i * 40f, i * 16L)
        send(MotionEvent.ACTION_UP, 800f, 400)
    }

    private fun composeView(view: View): View? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeView(view.getChildAt(it)) }
        else -> null
    }
}
