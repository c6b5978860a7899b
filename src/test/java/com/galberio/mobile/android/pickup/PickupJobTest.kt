package com.galberio.mobile.android.pickup

import android.app.Activity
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
import com.galberio.mobile.android.navigation.destination.ReactDestination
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

/**
 * Paying for alice's pickup on its SPA page, from MainActivity. The pickup's form is the React Native
 * bundle's, which does not ship, and no screen of the build opens the page yet; so the test opens
 * it through the app's NavController with the SPA init request that the form hands over.
 */
@RunWith(RobolectricTestRunner::class)
class PickupJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Launches the app with alice signed in as the sign-in leaves her, and opens the pickup's payment page. */
    private fun payForPickup(amount: String): Activity {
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
        val request = """{"currency":"USD","amount":"$amount","locale":"en_US","country":"US","transactionSource":"PICKUP"}"""
        NavControllerHolder.navControllerRef!!.get()!!.navigate(ReactDestination.ScheduleAPickupSpa(request))
        StartProgram.waitIdle()
        return activity
    }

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
}
