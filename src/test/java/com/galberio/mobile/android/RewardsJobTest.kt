package com.galberio.mobile.android

import android.app.Activity
import android.content.Intent
import app.di.AppComponent
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.EnrollmentInformation
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.PremiumEnrollmentFeeRequest
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.last
import org.junit.Assert.assertEquals
import app.login.session.SessionManager
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import bridge.NavControllerHolder
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The rewards screen from MainActivity: the signed-in user's points and transactions. Then the rules
 * the premium upgrade rests on, through the services the app's injector builds: the fee is that of
 * the member's country.
 */
@RunWith(RobolectricTestRunner::class)
class RewardsJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Launches the app with alice signed in, as the sign-in leaves her, and opens the rewards, as the more menu's entry does. */
    private fun openRewards(): Activity {
        val activity = launchSignedIn()
        NavControllerHolder.navControllerRef!!.get()!!.navigate(Destination.UpsRewardsScreen)
        StartProgram.waitIdle()
        return activity
    }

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
                upsUserID = login["UPSUserID"] as String, uuid = login["uuid"] as String,
            ))
        }
        return activity
    }

    private val component get() = (context as UpsApp).generatedComponent() as AppComponent

    @After
    fun signOut() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    @Test
    fun theRewardsListTheUsersPointsAndTransactions() {
        val activity = openRewards()
        assertTrue(StartProgram.route().orEmpty(), "UpsRewardsScreen" in StartProgram.route().orEmpty())
        // The two wallet calls answer on the replacement's threads: poll until the transactions show (slow in a whole run).
        repeat(200) { if ("Gift card" !in StartProgram.texts(activity.window.decorView)) { Thread.sleep(100); StartProgram.waitIdle() } }
        val texts = StartProgram.texts(activity.window.decorView)
        // The totals, computed by the replacement from the transactions: 1,350 earned, 500 redeemed, 850 left.
        assertTrue(texts.toString(), "850" in texts && "1,350" in texts && "500" in texts)
        // The transactions, newest first, earned ones with a plus and the redeemed one with a minus.
        val rows = listOf("Gift card", "Next Day Air", "Ground shipment").map { texts.indexOf(it) }
        assertTrue(texts.toString(), rows.all { it >= 0 } && rows == rows.sorted())
        assertTrue(texts.toString(), "-500" in texts && "+1,200" in texts && "+150" in texts && "Mar 05, 2026" in texts)
        assertTrue(Backend.calls.toString(), "POST /getWalletRewards 200" in Backend.calls && "POST /getWalletTransactions 200" in Backend.calls)
    }

    /** Points earned by shipping, not from revenue, are listed as earned, with a plus. */
    @Test
    fun pointsEarnedByShippingAreListedAsEarned() {
        val activity = launchSignedIn()
        (Backend.data.withArray("rewards").first { it.path("userId").asText() == "alice" }.path("transactions")
            .first { it.path("id").asText() == "E-1001" } as ObjectNode).put("source", "Shipping")
        NavControllerHolder.navControllerRef!!.get()!!.navigate(Destination.UpsRewardsScreen)
        repeat(200) { if ("Gift card" !in StartProgram.texts(activity.window.decorView)) { Thread.sleep(100); StartProgram.waitIdle() } }
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), "+150" in texts && "-150" !in texts)
    }

    @Test
    fun theRedeemButtonOpensTheRewardsPage() {
        val activity = openRewards()
        repeat(200) { if ("Gift card" !in StartProgram.texts(activity.window.decorView)) { Thread.sleep(100); StartProgram.waitIdle() } }
        while (shadowOf(context).nextStartedActivity != null) Unit
        // The redeem button records the redeem event, then opens the rewards page in the browser.
        StartProgram.runSteps(activity, "click:Action button description")
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("https://rewards.example/next-gen-home", opened.dataString)
    }

    @Test
    fun thePremiumFeeIsThatOfTheMembersCountryAndAnAddressWithoutPremiumIsRefused() {
        launchSignedIn()
        fun fee(country: String) = runBlocking {
            component.premiumEnrollmentFeeUseCase.get().fetchEnrollmentFee(PremiumEnrollmentFeeRequest(
                EnrollmentInformation("MC40455501", DeliveryAddress(country = country))), "en_US").last()
        }
        val us = fee("US")
        assertTrue(us.toString(), us is Resource.Success)
        assertEquals("129.00", us.data!!.feeResponse!!.subscriptionFee!!.amount)
        assertEquals("USD", us.data!!.feeResponse!!.subscriptionFee!!.currencyCode)
        // The fee service answers with an error in its body, which the repository turns into one.
        val ca = fee("CA")
        assertTrue(ca.toString(), ca is Resource.Error)
        assertEquals("1445", ca.errorCode)
    }
}
