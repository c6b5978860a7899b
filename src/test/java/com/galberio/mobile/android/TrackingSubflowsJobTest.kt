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

/** The tracking sub-flows from MainActivity: the release of a package without a signature authorised. */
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
        repeat(20) { if (Backend.calls.none { "/tracking/details/$trackingNumber " in it }) StartProgram.waitIdle() }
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
        assertTrue(onRoute(TrackDestination.AuthorizeSignature::class))
        StartProgram.runSteps(activity, "click:${context.getString(2131821119)};click:${context.getString(2131821117)};wait")
        // The authorisation is sent off the main thread; wait for its answer, then for the details again.
        repeat(20) { if (Backend.calls.none { "submitDeliveryInstructions/" in it }) StartProgram.waitIdle() }
        repeat(20) { if (Backend.calls.count { "/tracking/details/" in it } < 2) StartProgram.waitIdle() }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.endsWith("submitDeliveryInstructions/1Z999AA10123456784 200") })
        assertEquals("1", released("1Z999AA10123456784"))
        // Back on the details, which the service now answers with the release authorised.
        assertTrue(onRoute(TrackDestination.TrackingDetailsScreen::class))
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), context.getString(R.string.shipment_release_authorized) in texts)
        assertFalse(texts.toString(), context.getString(R.string.driver_release) in texts)
    }

    @Test
    fun withoutTheConsentNothingIsSentAndTheScreenAsksForIt() {
        val activity = openDetailsSignedIn("1Z999AA10123456784")
        StartProgram.runSteps(activity, "click:${context.getString(R.string.driver_release)};wait;click:${context.getString(2131821117)};wait")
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
        repeat(20) { if (Backend.calls.none { "submitDeliveryInstructions/" in it }) StartProgram.waitIdle() }
        StartProgram.waitIdle()
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.endsWith("submitDeliveryInstructions/1Z999AA10123456784 400") })
        // The screen stays for another try, and nothing was authorised.
        assertTrue(onRoute(TrackDestination.AuthorizeSignature::class))
        assertEquals("", released("1Z999AA10123456784"))
    }

    @Test
    fun aDeliveredPackageOffersNoRelease() {
        val activity = openDetailsSignedIn("1Z999AA10123456795")
        assertTrue(onRoute(TrackDestination.TrackingDetailsScreen::class))
        assertFalse(context.getString(R.string.driver_release) in StartProgram.texts(activity.window.decorView))
    }
}
