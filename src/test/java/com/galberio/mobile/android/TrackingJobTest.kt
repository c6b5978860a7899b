package com.galberio.mobile.android

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import bridge.NavControllerHolder
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Tracking a package from MainActivity: its status and events, an unknown number, a nickname. */
@RunWith(RobolectricTestRunner::class)
class TrackingJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Launches the app, then taps the home-screen widget's track card of [trackingNumber], and idles until
     * [until] holds (the screen that the tracking service's answer leads to).
     */
    private fun openFromTrackCard(trackingNumber: String, until: (Activity) -> Boolean): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val tap = Intent(context, MainActivity::class.java)
            .putExtra("mellaTia", "fromTrackCard")
            .putExtra("fromTrackCardNumber", trackingNumber)
        // The platform hands a running activity's new intent to onNewIntent.
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, tap)
        // The details screen asks the tracking service once it is shown; wait for that answer.
        val asked = trackingNumber.filter { it.isLetterOrDigit() }
        StartProgram.waitUntil { Backend.calls.any { "/tracking/details/$asked " in it } && until(activity) }
        return activity
    }

    private fun onDetails() =
        NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true

    @Test
    fun aTrackedNumberShowsItsStatusAndEvents() {
        val activity = openFromTrackCard("1Z999AA10123456784") { "On the Way" in StartProgram.texts(it.window.decorView) }
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(onDetails())
        assertTrue(texts.toString(), "On the Way" in texts)
        assertTrue(texts.toString(), texts.any { "Departed from Facility" in it && "Memphis, TN, US" in it })
        assertTrue(texts.toString(), texts.any { "Shipper created a label" in it && "Portland, OR, US" in it })
        // Handed over to the postal service for the last leg: its number there shows under its label.
        val postal = texts.indexOf(context.getString(2131824940))
        assertTrue(texts.toString(), postal >= 0 && texts[postal + 1] == "9400111899223197428490")
        assertTrue(Backend.calls.toString(), "GET /api/molws/v2/tracking/details/1Z999AA10123456784 200" in Backend.calls)
    }

    @Test
    fun aNumberWithDashesIsTrackedByItsLettersAndDigits() {
        openFromTrackCard("1Z999-AA1-0123456784") { onDetails() }
        assertTrue(onDetails())
        assertTrue(Backend.calls.toString(), "GET /api/molws/v2/tracking/details/1Z999AA10123456784 200" in Backend.calls)
    }

    @Test
    fun anUnknownNumberGoesBackReportingItNotFound() {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        StartProgram.startAsGuest(activity)
        StartProgram.waitUntil { onHome() }
        val notFound = context.getString(R.string.tracking_show_bottom_sheet_message_tracking)
        fun shown() = StartProgram.windows().flatMap { StartProgram.texts(it) }
        // Each unknown number typed on home, the second one after closing the first one's message, goes back to
        // home, which shows the not-found message in its bottom sheet.
        var field = context.getString(R.string.tracking_number_hint)
        for (number in listOf("1Z999AA10000000001", "1Z999AA10000000002")) {
            StartProgram.runSteps(activity, "type:$field=$number;ime:$number;wait")
            StartProgram.waitUntil { "GET /api/molws/v2/tracking/details/$number 400" in Backend.calls && onHome() && notFound in shown() }
            assertTrue(Backend.calls.toString(), "GET /api/molws/v2/tracking/details/$number 400" in Backend.calls)
            assertTrue(StartProgram.route(), onHome())
            assertTrue(shown().toString(), notFound in shown())
            // The sheet's text takes the height of its line, not the 1dp of a border.
            val message = StartProgram.nodes().first { StartProgram.shows(it, notFound) }
            assertTrue(message.size.toString(), message.size.height > 10)
            StartProgram.runSteps(activity, "click:${context.getString(R.string.common_confirm_label)};wait")
            assertFalse(shown().toString(), notFound in shown())
            field = number
        }
    }

    @Test
    fun aSavedNicknameShowsOnTheDetails() {
        val describe = context.getString(R.string.common_describe)
        val activity = openFromTrackCard("1Z999AA10123456784") { describe in StartProgram.texts(it.window.decorView) }
        StartProgram.runSteps(activity, "click:$describe;wait")
        StartProgram.runSteps(activity, "type:${context.getString(R.string.add_nickname_title)}=Birthday gift;" +
            "click:${context.getString(R.string.common_button_text_nickname_action_button)};wait")
        StartProgram.waitUntil { onDetails() && "Birthday gift" in StartProgram.texts(activity.window.decorView) }
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(StartProgram.route(), onDetails())
        assertTrue(texts.toString(), "Birthday gift" in texts)
        assertFalse(texts.toString(), describe in texts)
    }

    @After
    fun clear() = runBlocking { DataStoreManager(context).clear(); SessionManager.getInstance().clear() }

    /** Idles until home's page was asked for [count] times, handing the view models' state to the screen. */
    private fun awaitHomePage(count: Int) {
        for (i in 0 until 50) {
            repeat(3) { Snapshot.sendApplyNotifications(); StartProgram.waitIdle() }
            if (Backend.calls.count { it.contains("/homepage/addresstoken") } >= count) break
            Thread.sleep(100)
        }
        repeat(3) { Snapshot.sendApplyNotifications(); StartProgram.waitIdle() }
    }

    /** Alice returns to the app signed in (the agreement and the consent accepted earlier): home, with her package. */
    private fun openHomeSignedIn(): Activity {
        val store = DataStoreManager(context)
        runBlocking {
            store.clear(); SessionManager.getInstance().clear()
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice"))
            store.putString("check_user_terms", "CHECKED")
            store.putString("check_consent", "CONSENT_CHECKED")
            store.putData("FEATURE_VERSION_FOR_WHATS_NEW_BANNER", "10.33")
        }
        resetWorkManager()
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!, keepStoredState = true) {
            runBlocking {
                store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(
                    TokenData(Backend.issueToken("alice"), "Bearer", 3600, "", System.currentTimeMillis() / 1000)))
            }
        }
        awaitHomePage(1)
        return activity
    }

    /** Types [trackingNumber] into home's track field and tracks it with the keyboard's action key. */
    private fun trackOnHome(activity: Activity, trackingNumber: String) {
        StartProgram.runSteps(activity, "click:${context.getString(R.string.home_bottom_nav_track)};wait;" +
            "type:${context.getString(R.string.tracking_number_hint)}=$trackingNumber;wait")
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        all(StartProgram.composeRoot(activity.window.decorView)!!).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
            .config[SemanticsActions.OnImeAction].action!!.invoke()
        repeat(200) { if (Backend.calls.none { "/tracking/details/$trackingNumber " in it }) StartProgram.waitIdle() }
        repeat(3) { Snapshot.sendApplyNotifications(); StartProgram.waitIdle() }
    }

    @Test
    fun aNumberTypedOnHomeShowsItsStatusAndEvents() {
        val activity = openHomeSignedIn()
        trackOnHome(activity, "1Z999AA10123456795")
        StartProgram.waitUntil { onDetails() && "Delivered" in StartProgram.texts(activity.window.decorView) }
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(StartProgram.route(), onDetails())
        assertTrue(texts.toString(), "Delivered" in texts)
        assertTrue(texts.toString(), texts.any { "Delivered, front door" in it })
    }

    private fun onHome() =
        NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(HomeDestination.HomeScreen::class) == true

    @Test
    fun theDetailsWebTrackingLinkCarriesTheTrackingNumber() {
        val activity = openHomeSignedIn()
        val notice = "Track this package on the web"
        (Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == "1Z999AA10123456784" } as ObjectNode)
            .withArray("notifications").addObject().put("type", 31).put("message", notice).put("hasCTA", true)
        trackOnHome(activity, "1Z999AA10123456784")
        StartProgram.waitUntil { onDetails() && notice in StartProgram.texts(activity.window.decorView) }
        // A browser on the device opens the link.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(context.packageManager).addActivityIfNotPresent(browser)
        shadowOf(context.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        StartProgram.runSteps(activity, "click:$notice;wait")
        val opened = generateSequence { shadowOf(context).nextStartedActivity }.mapNotNull { it.dataString }.toList()
        assertTrue(opened.toString(), opened.any { "track?tracknum=1Z999AA10123456784&" in it })
    }

    @Test
    fun aNicknameSavedOnTheDetailsShowsOnHome() {
        val activity = openHomeSignedIn()
        StartProgram.waitUntil { "Running shoes" in StartProgram.texts(activity.window.decorView) }
        StartProgram.runSteps(activity, "click:Running shoes;wait")
        // Her nickname's row on the details opens the nickname screen.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val rename = context.getString(R.string.common_describe_add_nickname)
        fun renameRow() = all(StartProgram.composeRoot(activity.window.decorView)!!)
            .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.label == rename }
        StartProgram.waitUntil { onDetails() && renameRow() != null }
        assertTrue(StartProgram.route(), onDetails())
        renameRow()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Its field, under the same label as the row, holds the nickname she gave it.
        StartProgram.runSteps(activity, "wait;type:$rename=Birthday gift;" +
            "click:${context.getString(R.string.common_button_text_nickname_action_button)};wait")
        // The save's answer takes her back to the details with the nickname; only then does she go back home.
        StartProgram.waitUntil { onDetails() && "Birthday gift" in StartProgram.texts(activity.window.decorView) }
        StartProgram.runSteps(activity, "back;wait")
        awaitHomePage(2)
        StartProgram.waitUntil { onHome() && "Birthday gift" in StartProgram.texts(activity.window.decorView) }
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(StartProgram.route(), onHome())
        assertTrue(texts.toString(), "Birthday gift" in texts)
        assertFalse(texts.toString(), "Running shoes" in texts)
    }

    @Test
    fun aDeliveredShipmentShowsTheDriversPhoto() {
        val photo = context.getString(R.string.proof_subtitle_expand)
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        fun photoAsked() = Backend.calls.any { it.startsWith("GET /api/track/deliveryphoto/v1/photos/1Z999AA10123456795") && it.endsWith(" 200") }
        // The photo's answer comes after the details' one: wait for both, then for the photo on the screen.
        val activity = openFromTrackCard("1Z999AA10123456795") { a ->
            photoAsked() && all(StartProgram.composeRoot(a.window.decorView)!!).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(photo) == true }
        }
        assertTrue(Backend.calls.toString(), photoAsked())
        val nodes = all(StartProgram.composeRoot(activity.window.decorView)!!)
        assertTrue(nodes.any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(photo) == true })
        // Not handed over to the postal service: no postal number row.
        assertFalse(context.getString(2131824940) in StartProgram.texts(activity.window.decorView))
    }
}

