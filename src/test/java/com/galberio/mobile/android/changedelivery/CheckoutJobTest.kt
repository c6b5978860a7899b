package com.galberio.mobile.android.changedelivery

import android.app.Activity
import android.content.Intent
import com.fasterxml.jackson.databind.node.ObjectNode
import com.galberio.mobile.android.payment.checkout.model.ChangeDeliveryOptionType
import delivery.change.WelviNixRequestData
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import bridge.NavControllerHolder
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.MainActivity
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Paying for a delivery change at the checkout: alice's package 1Z999AA10123456784, sent SurePost,
 * upgraded to Ground (UGD, 4.99 in data.json's serviceUpgrades). Paid with a saved card, the whole
 * path from tracking details is UpgradeJobTest's; here, the payment refused without one.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun controller() = NavControllerHolder.navControllerRef?.get()!!

    private fun texts(activity: Activity) = StartProgram.texts(activity.window.decorView)

    private fun shipment() = Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == NUMBER } as ObjectNode

    /**
     * The user (alice by default) signed in on the SurePost package's tracking details, then on the
     * checkout of its upgrade as the upgrade's requester details leave her there (SurePostUpgradeAction),
     * once its charge shows.
     */
    private fun openCheckout(user: String = "alice"): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!,
            afterBackendStart = { shipment().put("service", "SurePost") })
        val token = TokenData(Backend.issueToken(user), "Bearer", 3600, "", System.currentTimeMillis() / 1000)
        runBlocking { DataStoreManager(context).putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(token)) }
        val login = SignInHandlers.loginResponse(Backend.user(user)!!, Backend.issueToken(user))
        runBlocking {
            PreferenceRepository.saveUserDataPreference(DataStoreManager(context), UserDataPreference(
                loginStatus = LoginStatus.LoggedInNoMyChoice, userName = user, upsUserID = login["UPSUserID"] as String))
        }
        val tap = Intent(context, MainActivity::class.java).putExtra("mellaTia", "fromTrackCard").putExtra("fromTrackCardNumber", NUMBER)
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, tap)
        StartProgram.waitUntil(30) { Backend.calls.any { "/tracking/details/$NUMBER " in it } }
        StartProgram.waitIdle()
        controller().currentBackStackEntry?.savedStateHandle?.set("changeDeliveryOptionType", ChangeDeliveryOptionType.SUREPOST_UPGRADE)
        val request = WelviNixRequestData(requesterName = "Alice Walker", requesterTelephone = "4045550100",
            requesterEmail = "alice@example.com", requesterCountryCode = "US")
        controller().navigate(WelviNixDestination.WelviNixPaymentCheckoutUI(openUntil = "Open until ", trackingNumber = NUMBER,
            requestData = jacksonObjectMapper().writeValueAsString(request), featureName = "UGD", countryCode = "US", mode = 5))
        StartProgram.waitUntil(30) { texts(activity).any { it.endsWith("4.99") } && Backend.calls.any { "/getPaymentMethods" in it } }
        StartProgram.waitIdle()
        return activity
    }

    /**
     * Dana has no saved card: Submit is refused with the app's error snackbar (its host shows the
     * error text for every message but a success), and nothing is paid or changed.
     */
    @Test
    fun payingWithoutACardIsRefusedAndChangesNothing() {
        val activity = openCheckout("dana")
        assertTrue(texts(activity).toString(), texts(activity).none { it.contains("************") })
        // The snackbar shows for a short while only: looked for right after the click.
        StartProgram.runSteps(activity, "click:${context.getString(R.string.submit)}")
        val message = context.getString(R.string.err_ui_water_click)
        StartProgram.waitUntil(30) { message in texts(activity) }
        assertTrue(texts(activity).toString(), message in texts(activity))
        StartProgram.waitIdle()
        assertTrue(Backend.calls.toString(), Backend.calls.none { it.startsWith("POST /createPaymentMethod") || it.startsWith("POST /upgradeDeliveryService") })
        assertEquals("SurePost", shipment().path("service").asText())
    }

    private companion object {
        const val NUMBER = "1Z999AA10123456784"
    }
}
