package com.galberio.mobile.android.pickup

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.NavDestination.Companion.hasRoute
import app.checkout4.SpaWebViewHolder
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import bridge.NavControllerHolder
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HealthcareDestination
import com.galberio.mobile.android.navigation.destination.ReactDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.reactnative.views.ReactFullActivity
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

/**
 * Paying for alice's pickup on its SPA page, from MainActivity. The pickup's form is the React Native
 * bundle's, which does not ship, and no screen of the build opens the page yet; so the test opens
 * it through the app's NavController with the SPA init request that the form hands over. The form's
 * end reaches the screen that started it as the broadcast that its NotifyModule sends.
 */
@RunWith(RobolectricTestRunner::class)
class PickupJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Launches the app with alice signed in as the sign-in leaves her, and opens [route]. */
    private fun openSignedIn(route: Any): Activity {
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
        NavControllerHolder.navControllerRef!!.get()!!.navigate(route)
        StartProgram.waitIdle()
        return activity
    }

    /** Opens the pickup's payment page with the SPA init request that the form hands over. */
    private fun payForPickup(amount: String) = openSignedIn(ReactDestination.ScheduleAPickupSpa(
        """{"currency":"USD","amount":"$amount","locale":"en_US","country":"US","transactionSource":"PICKUP"}"""))

    @After
    fun signOut() = runBlocking {
        SpaWebViewHolder.webView = null
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    private fun onPage() =
        NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.hasRoute(ReactDestination.ScheduleAPickupSpa::class) == true

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    private fun pickup() = Backend.data.path("pickups").path("requests").first { it.path("prn").asText() == "2929602E9CP" }

    @Test
    fun thePickupsChargeIsPaidOnItsPageAndThePickupIsScheduled() {
        // The fee, 7.50, and 2.00 for each of the two packages.
        val activity = payForPickup("11.50")
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /initializePayment/") && it.endsWith(" 200") })
        val session = Backend.data.path("pickups").path("sessions").single()
        assertEquals("2929602E9CP", session.path("prn").asText())
        // The web view shows the page of the session that the service started.
        val page = webView(activity.window.decorView)!!
        assertTrue(StartProgram.route(), onPage())
        assertEquals(Backend.baseUrl + "spa/payment?sessionId=" + session.path("sessionId").asText(), shadowOf(page).lastLoadedUrl)

        // The page tells the app that the payment went through, as its script does.
        val bridge = shadowOf(page).getJavascriptInterface("Android")
        bridge.javaClass.getMethod("handlePaymentCompletion", String::class.java).invoke(bridge, """{"auth":true}""")
        StartProgram.waitIdle()
        assertTrue(Backend.calls.toString(), "GET /getSpaIdentifier 200" in Backend.calls)

        // Back on the screen that opened the page, with the payment: alice's default card.
        assertFalse(StartProgram.route(), onPage())
        val result = jacksonObjectMapper().readTree(
            NavControllerHolder.navControllerRef!!.get()!!.currentBackStackEntry!!.savedStateHandle.get<String>("spaWebViewResult"))
        assertEquals("1111", result.path("lastFourChars").asText())
        assertEquals("VI", result.path("paymentMethod").asText())
        assertEquals("SCHEDULED", pickup().path("status").asText())
        assertEquals(pickup().path("paymentGUID").asText(), result.path("paymentGUID").asText())
    }

    @Test
    fun anAmountNoPickupIsChargedStartsNoSessionAndLeavesThePage() {
        val activity = payForPickup("9.50")
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /initializePayment/") && it.endsWith(" 422") })
        assertTrue(Backend.data.path("pickups").path("sessions").isEmpty)
        assertFalse(StartProgram.route(), onPage())
        val texts = StartProgram.texts(activity.window.decorView)
        // The refusal shows as an error snackbar.
        assertTrue(texts.toString(), context.getString(R.string.err_ui_water_click) in texts)
        assertEquals("AWAITING_PAYMENT", pickup().path("status").asText())
    }

    @Test
    fun thePickupFlowsCompleteBroadcastEndsThePickupScreenItStartedFrom() {
        val activity = openSignedIn(HealthcareDestination.HealthcareInfoScreen("1Z999AA10123456784"))
        fun onPickupScreen() = "HealthcareInfoScreen" in StartProgram.route().orEmpty() &&
            context.getString(R.string.header_title_title) in StartProgram.texts(activity.window.decorView)
        assertTrue(StartProgram.route(), onPickupScreen())
        // The pickup is asked for: the pickup flow starts (the React screen, which does not run here).
        StartProgram.runSteps(activity, "click:${context.getString(R.string.submit_button_typed_button)};wait")
        assertEquals(ReactFullActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)

        // Other data that the flow sends on the same action leaves the screen as it is.
        context.sendBroadcast(Intent("REACT_NATIVE_DATA").putExtra("message", "loaded"))
        StartProgram.waitIdle()
        assertTrue(StartProgram.route(), onPickupScreen())
        // The flow's end, as its NotifyModule.setFinishFlag(true) sends it: the screen closes.
        context.sendBroadcast(Intent("REACT_NATIVE_DATA").putExtra("pickupCompleteFlag", true))
        StartProgram.waitIdle()
        assertFalse(StartProgram.route(), onPickupScreen())
    }
}
