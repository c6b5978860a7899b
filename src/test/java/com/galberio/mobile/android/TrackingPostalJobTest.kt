package com.galberio.mobile.android

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavDestination.Companion.hasRoute
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import bridge.NavControllerHolder
import com.fasterxml.jackson.databind.node.ObjectNode
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The postal service's tracking of a package handed over to it, opened from the package's tracking details. */
@RunWith(RobolectricTestRunner::class)
class TrackingPostalJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun clear() = runBlocking { DataStoreManager(context).clear(); SessionManager.getInstance().clear() }

    private fun onDetails() =
        NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(TrackDestination.TrackingDetailsScreen::class) == true

    /**
     * The details of the package handed over to the postal service, opened from its track card by alice
     * returning to the app (signed in, the agreement and the consent accepted earlier, her start-up run),
     * and its notice's action tapped; [data] changes the replacement's data first.
     */
    private fun openPostalDetails(data: () -> Unit = {}): Activity {
        val store = DataStoreManager(context)
        runBlocking {
            store.clear(); SessionManager.getInstance().clear()
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice"))
            store.putString("check_user_terms", "CHECKED")
            store.putString("check_consent", "CONSENT_CHECKED")
        }
        resetWorkManager()
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!, keepStoredState = true) {
            runBlocking {
                store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(
                    TokenData(Backend.issueToken("alice"), "Bearer", 3600, "", System.currentTimeMillis() / 1000)))
            }
            data()
        }
        repeat(200) { if (Backend.calls.none { it.startsWith("POST /api/molws/v2/startup") }) StartProgram.waitIdle() }
        StartProgram.waitIdle()
        val tap = Intent(context, MainActivity::class.java)
            .putExtra("mellaTia", "fromTrackCard")
            .putExtra("fromTrackCardNumber", "1Z999AA10123456784")
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, tap)
        repeat(200) { if (Backend.calls.none { "/tracking/details/1Z999AA10123456784 " in it }) StartProgram.waitIdle() }
        StartProgram.waitIdle()
        val notice = Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == "1Z999AA10123456784" }
            .path("notifications").first { it.path("type").asInt() == 35 }.path("message").asText()
        StartProgram.waitUntil(30) { notice in StartProgram.texts(activity.window.decorView) }
        StartProgram.runSteps(activity, "click:$notice;wait")
        return activity
    }

    private fun onPostalDetails() =
        NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(TrackDestination.EvvaRenDetails::class) == true

    @Test
    fun aHandedOverPackageShowsThePostalServicesTracking() {
        val activity = openPostalDetails()
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(StartProgram.route() + Backend.calls, onPostalDetails())
        assertTrue(Backend.calls.toString(), "GET /api/molws/v2/tracking/usps/9400111899223197428490 200" in Backend.calls)
        assertTrue(texts.toString(), "In Transit" in texts)
        assertTrue(texts.toString(), "Your item arrived at the Atlanta GA post office and is out for delivery." in texts)
        assertTrue(texts.toString(), "Out for delivery at the post office" in texts && "ATLANTA, GA 30328" in texts)
        // The carrier's own events follow, from its hand-over to the postal service back.
        val handOver = texts.indexOf("Handed to the postal service for delivery")
        assertTrue(texts.toString(), handOver > texts.indexOf("Accepted at USPS Regional Facility"))
        assertTrue(texts.toString(), texts.indexOf("Shipper created a label") > handOver)
        // The postal service's events from before the hand-over are left out.
        assertFalse(texts.toString(), "Shipping Label Created, USPS Awaiting Item" in texts)
        // Back returns to the package's details.
        StartProgram.runSteps(activity, "back;wait")
        assertTrue(StartProgram.route(), onDetails())
    }

    @Test
    fun aPostalTrackingTheServiceCannotGiveShowsItsDialogWhoseCancelGoesBack() {
        // The postal service has nothing on the number yet.
        openPostalDetails {
            (Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == "1Z999AA10123456784" } as ObjectNode).remove("postal")
        }
        clickInDialog(R.string.cancel)
        assertTrue(StartProgram.route(), onDetails())
    }

    @Test
    fun thePostalServicesContactPageOpensFromItsDialog() {
        val activity = openPostalDetails()
        StartProgram.runSteps(activity, "click:${context.getString(2131822145)};wait")
        // Back leaves the dialog up: only its buttons close it.
        ShadowDialog.getLatestDialog()!!.onBackPressed()
        StartProgram.waitIdle()
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
        clickInDialog(R.string.continue_text)
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.usps.com/help/contact-us.htm", opened.dataString)
        // The dialog is closed and the postal details stay.
        assertFalse(ShadowDialog.getLatestDialog()!!.isShowing)
        assertTrue(StartProgram.route(), onPostalDetails())
    }

    /** Taps the button showing [text] in the dialog on the screen, which shows the postal service's message. */
    private fun clickInDialog(text: Int) {
        val dialog = ShadowDialog.getLatestDialog()!!.window!!.decorView
        assertTrue(StartProgram.texts(dialog).toString(), context.getString(2131823702) in StartProgram.texts(dialog))
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        var button: SemanticsNode? = all(StartProgram.composeRoot(dialog)!!).first {
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == context.getString(text) } == true
        }
        while (button!!.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent
        button.config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.waitIdle()
    }
}
