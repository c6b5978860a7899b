package com.galberio.mobile.android.payment

import android.app.Activity
import app.compose.slots.getCardPaymentsJson
import app.di.AppComponent
import backend.Backend
import bridge.NavControllerHolder
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.payment.checkout.model.Payment
import app.ui.text.CardOperation
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Alice's saved cards (the replacement's payments: a default Visa ending 1111 and a Mastercard ending 4444). */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PaymentJobTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun launch(): Activity {
        val activity = StartProgram.launchActivity(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val token = TokenData(Backend.issueToken("alice"), "Bearer", 3600, "", System.currentTimeMillis() / 1000)
        runBlocking { DataStoreManager(app).putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(token)) }
        return activity
    }

    /**
     * Opens the saved cards as a checkout's "change card" does (SavedCardsSelectLambda): the user's
     * payment methods read through the injector's payment-method service, their cards as JSON.
     */
    private fun openSavedCards() {
        val methods = GlobalScope.async(Dispatchers.IO) { AppComponent().welviNixState.get()("US").first { it !is Resource.Loading } }
        while (!methods.isCompleted) StartProgram.waitIdle()
        val response = runBlocking { methods.await() }.data?.paymentMethodResponse
        NavControllerHolder.navControllerRef?.get()!!.navigate(Destination.SavedCards(getCardPaymentsJson(response), 0, "US"))
        StartProgram.waitIdle()
    }

    private fun texts(activity: Activity) = StartProgram.texts(activity.window.decorView)

    @Test
    fun theSavedCardsOfTheUserShowWithTheDefaultOne() {
        val activity = launch()
        openSavedCards()
        val shown = texts(activity)
        assertTrue(shown.toString(), "•••• 1111" in shown && "•••• 4444" in shown)
        assertEquals(shown.toString(), 1, shown.count { it == app.getString(R.string.saved_card_default_text) })
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("GET /getPaymentMethods") && it.endsWith(" 200") })
    }

    /**
     * A card removed as the saved cards' view model removes one (handlePaymentOperation): a payment
     * session opened, then the removal sent under its cookie; the list shows the card no more.
     */
    @Test
    fun aCardRemovedUnderAPaymentSessionNoLongerShows() {
        val activity = launch()
        val removal = GlobalScope.async(Dispatchers.IO) {
            AppComponent().paymentInitializer.get().initializePayment("pm-1002", Payment(key = "pm-1002", type = "Card"), CardOperation.DELETE)
                .first { it !is Resource.Loading }
        }
        while (!removal.isCompleted) StartProgram.waitIdle()
        assertTrue(runBlocking { removal.await() } is Resource.Success)
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /initializePaymentSession") && it.endsWith(" 200") })
        openSavedCards()
        val shown = texts(activity)
        assertTrue(shown.toString(), "•••• 1111" in shown && "•••• 4444" !in shown)
    }

    /** The default made another card as the saved cards' view model makes it (makePaymentSetDefaultApiCall). */
    @Test
    fun anotherCardMadeTheDefaultShowsAsTheDefault() {
        val activity = launch()
        val change = GlobalScope.async(Dispatchers.IO) {
            AppComponent().onboardingStepsRepository.get()("pm-1002").first { it !is Resource.Loading }
        }
        while (!change.isCompleted) StartProgram.waitIdle()
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /makeDefaultBasicAccount") && it.endsWith(" 200") })
        openSavedCards()
        val shown = texts(activity)
        val default = app.getString(R.string.saved_card_default_text)
        // Each row: its name, then the default label where it is the default.
        assertEquals(shown.toString(), default, shown.getOrNull(shown.indexOf("•••• 4444") + 1))
        assertEquals(shown.toString(), 1, shown.count { it == default })
    }

    /** A card whose number fails the check digit is refused under its session: an error with the service's code, nothing stored. */
    @Test
    fun aCardWithAFailingCheckDigitIsRefused() {
        val activity = launch()
        val card = Payment(type = "Card", cardType = "VI", cardNumber = "4111111111111112", expiryMonth = "08", expiryYear = "2030")
        val added = GlobalScope.async(Dispatchers.IO) {
            AppComponent().paymentInitializer.get().initializePayment("", card, CardOperation.ADD).first { it !is Resource.Loading }
        }
        while (!added.isCompleted) StartProgram.waitIdle()
        val result = runBlocking { added.await() }
        assertTrue(result is Resource.Error)
        assertEquals("INVALID_CARD_NUMBER", result.errorCode)
        openSavedCards()
        assertTrue(texts(activity).toString(), "•••• 1112" !in texts(activity) && "•••• 4444" in texts(activity))
    }
}
