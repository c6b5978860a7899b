package app.shipping.cpc

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.actions.PaymentAction
import app.actions.ShipmentSubmitAction
import app.login.session.SessionManager
import app.screen.compose.DataState
import app.support.PreferenceRepository
import app.ui.callbacks.WelviNixSubmitter
import backend.Backend
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.payment.checkout.model.BillingAddress
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import com.galberio.mobile.android.resetWorkManager
import com.galberio.mobile.android.ship.model.PackageItem
import com.galberio.mobile.android.ship.model.ServiceCardItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The review-and-pay screen's pay action (ShipmentSubmitAction kind 0) on its view model as the
 * injector builds it: the shipment request is built from the screen's state (the package's addresses,
 * service, package and the payment chosen) and sent; the answer lands in the view model's shipment state.
 * A card payment first opens a temporary shipper account (PaymentAction kind 0).
 */
@RunWith(RobolectricTestRunner::class)
class ReviewAndPaySubmitTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun signOut() = runBlocking {
        DataStoreManager(context).clear()
        SessionManager.getInstance().clear()
    }

    private fun launchSignedIn(): ComponentActivity {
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
        }
        StartProgram.waitUntil(30) { Backend.calls.any { it.contains("/homepage/addresstoken") } }
        return activity as ComponentActivity
    }

    @Test
    fun aReviewedShipmentIsPaidWithTheShippersAccountAndOneWithoutPaymentIsRefused() {
        val activity = launchSignedIn()
        val review = ViewModelProvider(activity)[WelviNixSubmitter::class.java]
        review.packageDetailsState.value = ShipmentPackageDetails(
            shipFrom = AddressDetails(name = "Alice Walker", streetAddress1 = "55 Glenlake Pkwy NE", city = "Atlanta", state = "GA", zipCode = "30328", country = "US"),
            shipTo = AddressDetails(name = "Trailhead Outfitters", streetAddress1 = "120 Market St", city = "Portland", state = "OR", zipCode = "97204", country = "US"),
            selectedServiceCardItem = ServiceCardItem(serviceCode = "03", shipTitle = "Ground"),
            packageItems = listOf(PackageItem(length = "10", width = "10", height = "10", weight = "3")))
        val before = Backend.data.withArray("shipments").size()
        fun pay(result: DataState) {
            ShipmentSubmitAction(review, 0).invoke()
            StartProgram.waitUntil(30) { review.shipmentState.value.data.dataState == result }
        }

        // No payment chosen: the request carries no charge and the service refuses it.
        pay(DataState.ERROR)
        assertEquals(DataState.ERROR, review.shipmentState.value.data.dataState)
        assertEquals("Missing or invalid payment information.", review.shipmentState.value.data.message)
        assertEquals(before, Backend.data.withArray("shipments").size())

        // Paid with the shipper's own account: billed to it, its number in the tracking number.
        review.selectedPaymentState.value = Payment(type = "UPSAcct")
        review.paymentState.value = Payment(accountNumber = "A1B2C3")
        pay(DataState.SUCCESS)
        val shipped = review.shipmentState.value.data
        assertEquals(shipped.message, DataState.SUCCESS, shipped.dataState)
        val results = shipped.response.shipmentResponse!!.shipmentResults!!
        val number = results.shipmentIdentificationNumber!!
        assertTrue(number, number.startsWith("1ZA1B2C303"))
        // Ground, 8 lb billable (10x10x10 in over the 139 divisor), zone 8 from 303 to 972.
        assertEquals("24.29", results.shipmentCharges!!.totalCharges!!.monetaryValue)
        val record = Backend.data.withArray("shipments").first { it.path("trackingNumber").asText() == number }
        assertEquals("97204", record.path("to").path("postalCode").asText())
        assertEquals("Alice Walker", record.path("from").path("name").asText())
    }

    @Test
    fun eachPackageOfAShipmentIsSentWithItsOwnWeightAndSize() {
        val activity = launchSignedIn()
        val review = ViewModelProvider(activity)[WelviNixSubmitter::class.java]
        review.packageDetailsState.value = ShipmentPackageDetails(
            shipFrom = AddressDetails(name = "Alice Walker", streetAddress1 = "55 Glenlake Pkwy NE", city = "Atlanta", state = "GA", zipCode = "30328", country = "US"),
            shipTo = AddressDetails(name = "Trailhead Outfitters", streetAddress1 = "120 Market St", city = "Portland", state = "OR", zipCode = "97204", country = "US"),
            selectedServiceCardItem = ServiceCardItem(serviceCode = "03", shipTitle = "Ground"),
            packageItems = listOf(PackageItem(length = "10", width = "10", height = "10", weight = "3"),
                PackageItem(length = "2", width = "2", height = "2", weight = "20")))
        review.selectedPaymentState.value = Payment(type = "UPSAcct")
        review.paymentState.value = Payment(accountNumber = "A1B2C3")
        ShipmentSubmitAction(review, 0).invoke()
        StartProgram.waitUntil(30) { review.shipmentState.value.data.dataState == DataState.SUCCESS }
        val results = review.shipmentState.value.data.response.shipmentResponse!!.shipmentResults!!
        // Ground, zone 8: 8 lb billable for the first package (24.29), 20 lb for the second (45.95).
        assertEquals("70.24", results.shipmentCharges!!.totalCharges!!.monetaryValue)
    }

    @Test
    fun aCardPaymentOpensATemporaryAccountAndACardWithoutExpiryIsRefused() {
        val activity = launchSignedIn()
        val review = ViewModelProvider(activity)[WelviNixSubmitter::class.java]
        val billing = BillingAddress(firstName = "Alice", lastName = "Walker", addressLine1 = "55 Glenlake Pkwy NE", city = "Atlanta", state = "GA", country = "US", postalCode = "30328")
        fun open(card: Payment, result: DataState) {
            review.paymentState.value = card
            PaymentAction(review, 0).invoke()
            StartProgram.waitUntil(30) { review.tempAccountState.value.data.dataState == result }
        }

        open(Payment(type = "Card", cardType = "VISA", cardNumber = "4111111111111111", billingAddress = billing), DataState.ERROR)
        assertEquals(DataState.ERROR, review.tempAccountState.value.data.dataState)
        assertEquals(Backend.calls.filter { "Temporary" in it }.toString(), "The payment could not be verified.", review.tempAccountState.value.data.message)
        assertEquals("9150500", review.tempAccountState.value.data.errorCode)

        open(Payment(type = "Card", cardType = "VISA", cardNumber = "4111111111111111", expiryMonth = "3", expiryYear = "2029", billingAddress = billing), DataState.SUCCESS)
        assertEquals(Backend.calls.filter { "Temporary" in it }.toString(), DataState.SUCCESS, review.tempAccountState.value.data.dataState)
        val account = review.tempAccountState.value.data.getTempAccountResponse
        assertTrue(account.tAccount.orEmpty(), Regex("T[0-9]{5}").matches(account.tAccount.orEmpty()))
    }
}
