package com.galberio.mobile.android

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.premium.upgrade.PremiumUpgradeViewModel
import app.screen.compose.DataState
import selroto.PremiumRenewalSubmit
import selroto.PremiumUpgradeSubmit
import com.fasterxml.jackson.databind.node.ObjectNode
import app.login.session.SessionManager
import app.premium.PaymentInfo
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The premium upgrade's purchase from the premium checkout's view model, as the program builds it
 * (the injector's view-model factory) and as the checkout's pay button submits it: paid with one
 * of the member's saved cards, the membership comes back premium; without a card the service
 * refuses the payment, the checkout's state carries its code and the membership is unchanged; a
 * premium membership renewed with a saved card runs a year past its expiration.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Launches the app with alice signed in, as the sign-in leaves her. */
    private fun launchSignedIn(): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val token = Backend.issueToken("alice")
        val login = SignInHandlers.loginResponse(Backend.user("alice")!!, token)
        runBlocking {
            val store = DataStoreManager(context)
            store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = token, tokenType = "Bearer")))
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
                authToken = token, loginStatus = LoginStatus.LoggedInMyChoice, userName = "alice",
                profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                upsUserID = login["UPSUserID"] as String, uuid = login["uuid"] as String, enrollmentNumber = "MC40455501",
            ))
        }
        return activity
    }

    @After
    fun signOut() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    @Test
    fun anUpgradePaidWithASavedCardMakesTheMembershipPremiumAndOneWithoutACardIsRefused() {
        val activity = launchSignedIn() as ComponentActivity
        val checkout = ViewModelProvider(activity)[PremiumUpgradeViewModel::class.java]
        assertTrue(StartProgram.waitUntil { checkout.communicationId == "MC40455501" })
        fun pay(payment: PaymentInfo, result: DataState) {
            PremiumUpgradeSubmit(checkout).invoke(payment, "en_US")
            StartProgram.waitUntil { checkout.planState.value.data.dataState == result }
        }

        pay(PaymentInfo(paymentType = "01"), DataState.ERROR)
        assertEquals(DataState.ERROR, checkout.planState.value.data.dataState)
        assertEquals("2000", checkout.planState.value.data.errorCode)
        assertEquals("BASIC", Backend.data.path("memberships")[0].path("feeType").asText())

        pay(PaymentInfo(paymentType = "01", selectedPaymentCard = "pm-1001"), DataState.SUCCESS)
        val upgraded = checkout.planState.value.data
        assertEquals(upgraded.errorCode, DataState.SUCCESS, upgraded.dataState)
        assertEquals("02", upgraded.upgradeEvent!!.enrollmentInformation!!.feeType)
        assertEquals("Alice", upgraded.upgradeEvent!!.enrollmentInformation!!.primaryName?.firstName)
    }

    @Test
    fun aPremiumMembershipRenewedWithASavedCardRunsAYearLonger() {
        val activity = launchSignedIn() as ComponentActivity
        val membership = Backend.data.path("memberships")[0] as ObjectNode
        membership.put("feeType", "02").put("expirationDate", "03/07/2027")
        val checkout = ViewModelProvider(activity)[PremiumUpgradeViewModel::class.java]
        assertTrue(StartProgram.waitUntil { checkout.communicationId == "MC40455501" })
        PremiumRenewalSubmit(checkout).invoke(PaymentInfo(paymentType = "01", selectedPaymentCard = "pm-1002"), "en_US")
        StartProgram.waitUntil { checkout.paymentMethodState.value.data.dataState == DataState.SUCCESS }
        val renewed = checkout.paymentMethodState.value.data
        assertEquals(renewed.errorCode, DataState.SUCCESS, renewed.dataState)
        assertEquals("03/07/2028", renewed.renewalEvent.enrollmentInformation?.expirationDate)
    }
}
