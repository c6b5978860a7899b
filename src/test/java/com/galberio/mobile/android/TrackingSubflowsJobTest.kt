package com.galberio.mobile.android

import app.login.session.SessionManager
import android.app.Activity
import android.content.Intent
import androidx.navigation.NavDestination.Companion.hasRoute
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import bridge.NavControllerHolder
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.TrackDestination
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
import org.robolectric.shadows.ShadowDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * The tracking sub-flows from MainActivity: the release of a package without a signature authorised,
 * from tracking details and from the driver instructions' leave-at choice.
 */
@RunWith(RobolectricTestRunner::class)
class TrackingSubflowsJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Launches the app with alice signed in (her token and user data stored as the sign-in leaves
     * them), then taps the home-screen widget's track card of [trackingNumber], as TrackingJobTest does.
     */
    private fun openDetailsSignedIn(trackingNumber: String): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val token = Backend.issueToken("alice")
        val login = SignInHandlers.loginResponse(Backend.user("alice")!!, token)
        runBlocking {
            val store = DataStoreManager(context)
            store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = token, tokenType = "Bearer")))
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
                authToken = token, loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice",
                profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                upsUserID = login["UPSUserID"] as String, uuid = login["uuid"] as String,
            ))
        }
        val tap = Intent(context, MainActivity::class.java)
            .putExtra("mellaTia", "fromTrackCard")
            .putExtra("fromTrackCardNumber", trackingNumber)
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, tap)
        repeat(200) { if (Backend.calls.none { "/tracking/details/$trackingNumber " in it }) StartProgram.waitIdle() }
        StartProgram.waitIdle()
        return activity
    }

    /** Signs alice out again: the data store and the copy SessionManager keeps of it outlive the test. */
    @After
    fun signOut() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    private fun onRoute(route: kotlin.reflect.KClass<*>) =
        NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(route) == true

    private fun released(trackingNumber: String) =
        Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == trackingNumber }
            .path("deliveryInstructions").path("allowDriverRelease").asText()

    @Test
    fun aReleaseIsAuthorisedAndTheDetailsShowIt() {
        val activity = openDetailsSignedIn("1Z999AA10123456784")
        StartProgram.runSteps(activity, "click:${context.getString(R.string.driver_release)};wait")
        StartProgram.waitUntil(30) { onRoute(TrackDestination.AuthorizeSignature::class) }
        assertTrue(onRoute(TrackDestination.AuthorizeSignature::class))
        StartProgram.runSteps(activity, "click:${context.getString(2131821119)};click:${context.getString(2131821117)};wait")
        // The authorisation is sent off the main thread; wait for its answer, then for the details again.
        repeat(200) { if (Backend.calls.none { "submitDeliveryInstructions/" in it }) StartProgram.waitIdle() }
        repeat(200) { if (Backend.calls.count { "/tracking/details/" in it } < 2) StartProgram.waitIdle() }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.endsWith("submitDeliveryInstructions/1Z999AA10123456784 200") })
        assertEquals("1", released("1Z999AA10123456784"))
        // Back on the details, which the service now answers with the release authorised.
        StartProgram.waitUntil(30) { onRoute(TrackDestination.TrackingDetailsScreen::class) && context.getString(R.string.shipment_release_authorized) in StartProgram.texts(activity.window.decorView) }
        assertTrue(onRoute(TrackDestination.TrackingDetailsScreen::class))
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), context.getString(R.string.shipment_release_authorized) in texts)
        assertFalse(texts.toString(), context.getString(R.string.driver_release) in texts)
    }

    @Test
    fun withoutTheConsentNothingIsSentAndTheScreenAsksForIt() {
        val activity = openDetailsSignedIn("1Z999AA10123456784")
        StartProgram.runSteps(activity, "click:${context.getString(R.string.driver_release)};wait;click:${context.getString(2131821117)};wait")
        StartProgram.waitUntil(30) { onRoute(TrackDestination.AuthorizeSignature::class) }
        assertTrue(onRoute(TrackDestination.AuthorizeSignature::class))
        // The request to tick the box shows in a dialog of its own.
        val dialog = StartProgram.texts(ShadowDialog.getLatestDialog()!!.window!!.decorView)
        assertTrue(dialog.toString(), context.getString(2131826794) in dialog)
        assertTrue(Backend.calls.toString(), Backend.calls.none { "submitDeliveryInstructions" in it })
        assertEquals("", released("1Z999AA10123456784"))
    }

    @Test
    fun aRefusedAuthorisationKeepsTheScreen() {
        val activity = openDetailsSignedIn("1Z999AA10123456784")
        StartProgram.runSteps(activity, "click:${context.getString(R.string.driver_release)};wait")
        // The package is delivered while the screen is open: the service refuses the release.
        (Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == "1Z999AA10123456784" } as ObjectNode)
            .put("statusCode", "011")
        StartProgram.runSteps(activity, "click:${context.getString(2131821119)};click:${context.getString(2131821117)};wait")
        repeat(200) { if (Backend.calls.none { "submitDeliveryInstructions/" in it }) StartProgram.waitIdle() }
        StartProgram.waitIdle()
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.endsWith("submitDeliveryInstructions/1Z999AA10123456784 400") })
        // The screen stays for another try, and nothing was authorised.
        StartProgram.waitUntil(30) { onRoute(TrackDestination.AuthorizeSignature::class) }
        assertTrue(onRoute(TrackDestination.AuthorizeSignature::class))
        assertEquals("", released("1Z999AA10123456784"))
    }

    /** Taps the node showing [text] in the latest dialog window (a bottom sheet's), as a step's click does. */
    private fun clickInDialog(text: String) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val root = StartProgram.composeRoot(ShadowDialog.getLatestDialog()!!.window!!.decorView)!!
        var node: SemanticsNode? = all(root).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.waitIdle()
    }

    @Test
    fun aReleaseWithTheLeaveAtChoiceIsAuthorisedForThisPackage() {
        val number = "1Z999AA10123456784"
        val activity = openDetailsSignedIn(number)
        // The driver instructions' save opens the authorisation with the chosen leave-at place.
        activity.runOnUiThread {
            NavControllerHolder.navControllerRef!!.get()!!.navigate(
                TrackDestination.BrineRenAuthorizeShipmentRelease(trackingNumber = number, leaveAtCode = "BD", leaveAtLocation = "Back Door"))
        }
        StartProgram.waitIdle()
        StartProgram.waitUntil(30) { onRoute(TrackDestination.BrineRenAuthorizeShipmentRelease::class) }
        assertTrue(onRoute(TrackDestination.BrineRenAuthorizeShipmentRelease::class))
        assertTrue(number in StartProgram.texts(activity.window.decorView))
        StartProgram.runSteps(activity, "click:${context.getString(2131821119)};click:${context.getString(2131821117)};wait")
        clickInDialog(context.getString(2131820970))
        repeat(200) { if (Backend.calls.none { "submitDeliveryInstructions/" in it }) StartProgram.waitIdle() }
        StartProgram.waitIdle()
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.endsWith("submitDeliveryInstructions/$number 200") })
        val saved = Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == number }.path("deliveryInstructions")
        assertEquals("1", saved.path("allowDriverRelease").asText())
        assertEquals("Back Door", saved.path("leaveAtDescription").asText())
        // The details, opened again, show the release authorised.
        StartProgram.runSteps(activity, "back;wait")
        repeat(200) { if (Backend.calls.count { "/tracking/details/" in it } < 2) StartProgram.waitIdle() }
        StartProgram.waitIdle()
        StartProgram.waitUntil(30) { onRoute(TrackDestination.TrackingDetailsScreen::class) && context.getString(R.string.shipment_release_authorized) in StartProgram.texts(activity.window.decorView) }
        assertTrue(onRoute(TrackDestination.TrackingDetailsScreen::class))
        assertTrue(context.getString(R.string.shipment_release_authorized) in StartProgram.texts(activity.window.decorView))
    }

    @Test
    fun aReleaseWithoutTheConsentAsksForItAndSendsNothing() {
        val number = "1Z999AA10123456784"
        val activity = openDetailsSignedIn(number)
        activity.runOnUiThread {
            NavControllerHolder.navControllerRef!!.get()!!.navigate(
                TrackDestination.BrineRenAuthorizeShipmentRelease(trackingNumber = number, leaveAtCode = "BD", leaveAtLocation = "Back Door"))
        }
        StartProgram.waitIdle()
        StartProgram.runSteps(activity, "click:${context.getString(2131821117)};wait")
        clickInDialog(context.getString(2131820970))
        // The sheet's choice asks for the tick in a dialog of its own, and nothing is sent.
        val dialog = StartProgram.texts(ShadowDialog.getLatestDialog()!!.window!!.decorView)
        assertTrue(dialog.toString(), context.getString(2131826794) in dialog)
        StartProgram.waitUntil(30) { onRoute(TrackDestination.BrineRenAuthorizeShipmentRelease::class) }
        assertTrue(onRoute(TrackDestination.BrineRenAuthorizeShipmentRelease::class))
        assertTrue(Backend.calls.toString(), Backend.calls.none { "submitDeliveryInstructions" in it })
        assertEquals("", released(number))
    }

    @Test
    fun aDeliveredPackageOffersNoRelease() {
        val activity = openDetailsSignedIn("1Z999AA10123456795")
        StartProgram.waitUntil(30) { onRoute(TrackDestination.TrackingDetailsScreen::class) }
        assertTrue(onRoute(TrackDestination.TrackingDetailsScreen::class))
        assertFalse(context.getString(R.string.driver_release) in StartProgram.texts(activity.window.decorView))
    }
}
