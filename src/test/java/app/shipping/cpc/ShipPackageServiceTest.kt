package app.shipping.cpc

import app.di.AppComponent
import app.login.session.SessionManager
import app.screen.compose.DataState
import backend.Backend
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.payment.reviewandpay.model.BillShipper
import com.galberio.mobile.android.payment.reviewandpay.model.PackageShipment
import com.galberio.mobile.android.payment.reviewandpay.model.PaymentInformation
import com.galberio.mobile.android.payment.reviewandpay.model.ShipPackageRequest
import com.galberio.mobile.android.payment.reviewandpay.model.ShipPackageShipToFrom
import com.galberio.mobile.android.payment.reviewandpay.model.ShipPackageShipper
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentCharge
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentCreationRequest
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackage
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentRequest
import com.galberio.mobile.android.ship.shipservices.data.model.Dimensions
import com.galberio.mobile.android.ship.shipservices.data.model.PackageWeight
import com.galberio.mobile.android.ship.shipservices.data.model.PackagingType
import com.galberio.mobile.android.ship.shipservices.data.model.ShipAddressRequestData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payment.PackageShipmentViewState

/**
 * The review-and-pay screen's shipment creation as the injector builds it (AppComponent's
 * shipPackageRepository over PaymentReviewService), against the web-service replacement: a paid
 * request becomes a shipment with its tracking number and charges; one without payment fails with
 * the service's message.
 */
@RunWith(RobolectricTestRunner::class)
class ShipPackageServiceTest {
    private val store = DataStoreManager(RuntimeEnvironment.getApplication())

    @Before
    fun signIn() = runBlocking {
        Backend.start()
        store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(
            TokenData(accessToken = Backend.issueToken("alice"), tokenType = "Bearer")))
    }

    @After
    fun signOut() = runBlocking {
        store.clear()
        SessionManager.getInstance().clear()
    }

    private fun request(payment: PaymentInformation?) = ShipPackageRequest(ShipmentCreationRequest(ShipmentRequest(PackageShipment(
        shipper = ShipPackageShipper(name = "Alice Walker", address = ShipAddressRequestData(listOf("55 Glenlake Pkwy NE"), "Atlanta", "GA", "30328", "US")),
        shipFrom = ShipPackageShipToFrom(name = "Alice Walker", address = ShipAddressRequestData(listOf("55 Glenlake Pkwy NE"), "Atlanta", "GA", "30328", "US")),
        shipTo = ShipPackageShipToFrom(name = "Trailhead Outfitters", address = ShipAddressRequestData(listOf("120 Market St"), "Portland", "OR", "97204", "US")),
        paymentInformation = payment,
        service = PackagingType("03", "Ground"),
        reviewPackages = listOf(ShipmentPackage(packageWeight = PackageWeight(weight = "3"), dimensions = Dimensions(length = "10", width = "10", height = "10"))),
    ))))

    private fun ship(payment: PaymentInformation?) =
        runBlocking { AppComponent().shipPackageRepository.get().shipPackage(request(payment)).toList() }

    @Test
    fun aPaidShipmentIsCreatedWithItsTrackingNumberAndCharges() {
        val before = Backend.data.withArray("shipments").size()
        val states = ship(PaymentInformation(shipmentCharge = ShipmentCharge("01", BillShipper(accountNumber = "A1B2C3"))))
        assertTrue(states.first() is Resource.Loading)
        val done = states.last() as Resource.Success
        val view = done.data as PackageShipmentViewState
        assertEquals(DataState.SUCCESS, view.dataState)
        val results = view.shipmentResponse.shipmentResponse!!.shipmentResults!!
        val number = results.packageResults!!.single().trackingNumber!!
        assertTrue(number, Regex("1Z[0-9A-Z]{16}").matches(number))
        assertEquals(number, results.shipmentIdentificationNumber)
        // Ground, 8 lb billable (10x10x10 in over the 139 divisor), zone 8 from 303 to 972.
        assertEquals("24.29", results.shipmentCharges!!.totalCharges!!.monetaryValue)
        assertTrue(Backend.calls.toString(), "POST /api/molws/v2/shipment/ship 200" in Backend.calls)
        assertEquals(before + 1, Backend.data.withArray("shipments").size())
        assertTrue(Backend.data.withArray("shipments").any { it.path("trackingNumber").asText() == number && it.path("to").path("postalCode").asText() == "97204" })
    }

    @Test
    fun aShipmentWithoutPaymentFailsWithTheServicesMessage() {
        val before = Backend.data.withArray("shipments").size()
        val done = ship(null).last()
        assertTrue(done is Resource.Error)
        val view = done.data as PackageShipmentViewState
        assertEquals(DataState.ERROR, view.dataState)
        assertEquals("Missing or invalid payment information.", view.message)
        assertEquals("120500", done.errorCode)
        assertEquals(before, Backend.data.withArray("shipments").size())
    }
}
