package app.tracking.dco

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.auth2.emptyTokenAuthRepository
import app.cancel.delivery.CancelDeliveryRepository
import app.di.AppComponent
import app.service.contract.TrackingDetailsService
import app.support.AppConfig
import app.tracking3.TrackingDetailRepository
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import app.service.contract.TrackingItemStore
import cdw.CancelCdwUseCase
import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.trackingdetails.model.Notifications
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDetails
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import com.galberio.mobile.android.util.Resource
import app.preferences.DeliveryInstructionsSubmitter as SubmitDeliveryUseCase
import intercept.CancelShipperInitiatedInterceptUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import lwn.LwnUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The tracking details screen's view model loading a shipment through its tracking service. */
@RunWith(RobolectricTestRunner::class)
class TrackingDetailsViewModelTest {
    private val store = DataStoreManager(ApplicationProvider.getApplicationContext())
    private val cancels = CancelDeliveryRepository(
        emptyTokenAuthRepository(AppComponent().apiService(), store),
        store,
    )

    /** A service answering each named member with the given value. */
    private fun <T> service(type: Class<T>, answers: Map<String, Any?>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answers[method.name] })

    private fun viewModel(answer: Resource<TrackingDetailsModel>, loggedIn: Boolean): TrackingDetailsViewModel {
        val tracking = service(
            TrackingDetailsService::class.java,
            mapOf(
                "fetchTrackingDetails" to flowOf(answer),
                "isLoggedIn" to loggedIn,
                "isMyChoiceUser" to false,
                "getUserDataPreference" to UserDataPreference(userName = "ana"),
                "fetchDeviceToken" to ConfigurationResponse(),
            )
        )
        return TrackingDetailsViewModel(
            tracking, LwnUseCase(cancels), null, CancelCdwUseCase(cancels), service(TrackingItemStore::class.java, emptyMap()),
            service(SubmitDeliveryUseCase::class.java, emptyMap()), CancelShipperInitiatedInterceptUseCase(cancels), SavedStateHandle(), null
        )
    }

    @Test
    fun loadedDetailsReachTheUiStateAndErrorsShowTheError() {
        val shipment = TrackingDetailsModel(shipmentDetails = ShipmentDetails(trackingNumber = "1Z999", currentStatusCode = "007"))
        val model = viewModel(Resource.Success(200, shipment), loggedIn = true)
        ShadowLooper.idleMainLooper()
        assertEquals("ana", model.userDataPreference.value.userName)

        model.loadTrackingDetails("1Z999", "t1", isSpaUser = true, isMohUserLoggedIn = false)
        ShadowLooper.idleMainLooper()
        assertEquals("1Z999", model.uiState.value.trackingDetails?.shipmentDetails?.trackingNumber)
        assertTrue(model.isTrackingLoaded.value)
        assertFalse(model.showLoader.value)
        assertTrue(TrackingDetailsViewModel.isDeliveredStatus(model.currentTrackingDetails()))

        val failed = viewModel(Resource.Error(500, null, "down", "9999"), loggedIn = false)
        failed.loadTrackingDetails("1Z999", "t2", isSpaUser = false, isMohUserLoggedIn = false)
        ShadowLooper.idleMainLooper()
        assertTrue(failed.showError.value)
        assertEquals("9999", failed.uiState.value.errorCode)
        assertEquals("down", failed.errorMessage.value)
    }

    @Test
    fun detailsComeFromTheTrackingServiceThroughTheRepository() {
        var asked = ""
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { exchange ->
                asked = exchange.requestURI.path
                val body = """{"shipmentDetails":{"trackingNumber":"1Z777","currentStatusCode":"011"}}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        val savedBaseUrl = AppConfig.baseUrl
        try {
            AppConfig.baseUrl = "http://localhost:${server.address.port}"
            val model = TrackingDetailsViewModel(
                TrackingDetailRepository(cancels.api, store), LwnUseCase(cancels), null, CancelCdwUseCase(cancels),
                service(TrackingItemStore::class.java, emptyMap()), service(SubmitDeliveryUseCase::class.java, emptyMap()), CancelShipperInitiatedInterceptUseCase(cancels), SavedStateHandle(), null
            )
            model.loadTrackingDetails("1Z777", "t3", isSpaUser = false, isMohUserLoggedIn = false)
            repeat(600) { if (!model.isTrackingLoaded.value) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
            assertTrue(asked.endsWith("/api/molws/v2/tracking/details/1Z777"))
            assertEquals("011", model.uiState.value.trackingDetails?.shipmentDetails?.currentStatusCode)
        } finally {
            server.stop(0)
            AppConfig.baseUrl = savedBaseUrl
        }
    }

    @Test
    fun notificationsKeepOnlyCallsToActionTheScreenServes() {
        val served = Notifications(type = 9, hasCTA = true)
        val unserved = Notifications(type = 99, hasCTA = true)
        val plain = Notifications(type = 99)
        assertEquals(listOf(served, plain), TrackingDetailsViewModel.filterNotifications(listOf(served, unserved, plain)))
    }
}
