package com.galberio.mobile.android

import android.app.Activity
import android.content.Intent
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
import com.galberio.mobile.android.navigation.destination.HomeDestination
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

    /**
     * Starts the app as alice returns to it, signed in (stored before the start, with the agreement
     * and consent accepted earlier, as home's job test does): the start-up ends on home.
     */
    private fun signedInHome(prepare: () -> Unit = {}): Activity {
        val store = DataStoreManager(context)
        runBlocking {
            store.clear(); SessionManager.getInstance().clear()
            store.putString("check_user_terms", "CHECKED")
            store.putString("check_consent", "CONSENT_CHECKED")
            store.putData("FEATURE_VERSION_FOR_WHATS_NEW_BANNER", "10.33")
        }
        resetWorkManager()
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!, keepStoredState = true) {
            prepare()
            val token = Backend.issueToken("alice")
            val login = SignInHandlers.loginResponse(Backend.user("alice")!!, token)
            runBlocking {
                store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(
                    TokenData(token, "Bearer", 3600, "", System.currentTimeMillis() / 1000)))
                PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
                    authToken = token, loginStatus = LoginStatus.LoggedInMyChoice, userName = "alice",
                    profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                    upsUserID = login["UPSUserID"] as String, uuid = login["uuid"] as String, enrollmentNumber = "MC40455501",
                ))
            }
        }
        assertTrue(StartProgram.route().orEmpty(), StartProgram.waitUntil(30) {
            StartProgram.route().orEmpty().startsWith(HomeDestination.HomeScreen::class.qualifiedName!!) &&
                Backend.calls.any { "/homepage/addresstoken" in it }
        })
        return activity
    }

    /**
     * Opens a SurePost package's upgrade as the member does: a tap on the widget's track card opens
     * its tracking details, whose change delivery is the upgrade, with the membership's delivery
     * address section (the member is not premium).
     */
    private fun openUpgrade(): Activity {
        val number = "1Z999AA10123456784"
        val activity = signedInHome {
            (Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == number } as ObjectNode).put("service", "SurePost")
        }
        val texts = { StartProgram.texts(activity.window.decorView) }
        val tap = Intent(context, MainActivity::class.java).putExtra("mellaTia", "fromTrackCard").putExtra("fromTrackCardNumber", number)
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, tap)
        assertTrue(texts().toString(), StartProgram.waitUntil(30) { context.getString(R.string.change_delivery) in texts() })
        StartProgram.runSteps(activity, "click:${context.getString(R.string.change_delivery)};wait")
        assertTrue(texts().toString(), StartProgram.waitUntil(30) { context.getString(R.string.your_current_address) in texts() })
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

    /**
     * The upgrade from its page, reached as the member reaches it: the upgrade's delivery-address
     * section's "Your current address" link opens the premium page for the membership's address, with the fee of its country; the checkout with
     * the saved cards, Submit without a card shows the checkout's message and sends nothing, a saved
     * card buys it: the membership is premium, the confirmation welcomes the member, and Done goes to
     * the account screen (the profile graph's start) with the membership's card.
     */
    @Test
    fun theUpgradeFromItsPageIsBoughtWithASavedCardAndWithoutACardTheCheckoutAsksForOne() {
        val activity = openUpgrade()
        val texts = { StartProgram.texts(activity.window.decorView) }
        StartProgram.runSteps(activity, "click:${context.getString(R.string.your_current_address)};wait")
        assertTrue(texts().toString(), StartProgram.waitUntil(30) {
            StartProgram.route().orEmpty().contains("PremiumUpgradeInfoScreen") && "\$129.00" in texts() })

        StartProgram.runSteps(activity, "click:${context.getString(R.string.complete_mc_upgrade)};wait")
        assertTrue(texts().toString(), StartProgram.waitUntil(30) { "VI ************1111" in texts() })
        StartProgram.runSteps(activity, "click:${context.getString(R.string.submit)};wait")
        assertTrue(texts().toString(), StartProgram.waitUntil { context.getString(R.string.enter_valid_payment_error) in texts() })
        assertTrue(Backend.calls.none { "upgradeToPremium" in it })

        StartProgram.runSteps(activity, "click:VI ************1111;wait;click:${context.getString(R.string.submit)};wait")
        assertTrue(StartProgram.route().orEmpty(), StartProgram.waitUntil(30) { StartProgram.route().orEmpty().contains("PremiumUpgradeConfirmationScreen") })
        assertEquals("02", Backend.data.path("memberships")[0].path("feeType").asText())
        assertTrue(texts().toString(), StartProgram.waitUntil { texts().any { "Alice Walker" in it } })

        StartProgram.runSteps(activity, "click:Button show action button;wait")
        assertTrue(texts().toString(), StartProgram.waitUntil(30) { StartProgram.route().orEmpty().endsWith("UserAccountScreen") && "Alice Walker" in texts() })
        assertTrue(texts().toString(), context.getString(R.string.profile_information) in texts())
        assertTrue(texts().toString(), StartProgram.waitUntil { "MC40455501" in texts() })
    }

    /**
     * The section's address card asks the premium fee for the membership's address (in the United
     * States, where premium is offered) and goes straight on to the premium checkout with the saved
     * cards, without the information page.
     */
    @Test
    fun theUpgradesAddressCardAsksTheFeeAndOpensThePremiumCheckout() {
        val activity = openUpgrade()
        val texts = { StartProgram.texts(activity.window.decorView) }
        StartProgram.runSteps(activity, "click:${context.getString(R.string.add_delivery_address)};wait")
        assertTrue(texts().toString(), StartProgram.waitUntil(30) {
            StartProgram.route().orEmpty().contains("PremiumUpgradeCheckoutScreen") && "VI ************1111" in texts() })
        assertTrue(Backend.calls.toString(), "POST /api/mychoice/v2/enrollment/subscription/fee 200" in Backend.calls)
        assertTrue(Backend.calls.none { "upgradeToPremium" in it })
    }

    /**
     * At the premium checkout reached from the address card, a promotion code the service does not
     * know leaves the plan's price; PREMIUM20 (20% off in the replacement's promotions) is answered
     * with its discounted amount, which becomes the price charged.
     */
    @Test
    fun aPromotionCodeAppliedAtThePremiumCheckoutLowersItsTotal() {
        val activity = openUpgrade()
        val texts = { StartProgram.texts(activity.window.decorView) }
        StartProgram.runSteps(activity, "click:${context.getString(R.string.add_delivery_address)};wait")
        assertTrue(texts().toString(), StartProgram.waitUntil(30) { texts().any { it.endsWith(" 129.00") } })
        val apply = "click:${context.getString(R.string.apply)};wait"
        StartProgram.runSteps(activity, "type:${context.getString(R.string.pm_promo_code_label)}=SPRING5;$apply")
        assertTrue(Backend.calls.toString(), StartProgram.waitUntil(30) { Backend.calls.any { it.startsWith("POST /getPromotionDetails") } })
        StartProgram.waitIdle()
        assertTrue(texts().toString(), texts().any { it.endsWith(" 129.00") })
        StartProgram.runSteps(activity, "type:${context.getString(R.string.pm_promo_code_label)}=PREMIUM20;$apply")
        assertTrue(texts().toString(), StartProgram.waitUntil(30) { texts().any { it.endsWith(" 103.20") } })
        assertTrue(texts().toString(), texts().none { it.endsWith(" 129.00") })
    }
}
