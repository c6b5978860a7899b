package app.tracking3

import app.auth2.AuthRepository
import app.events.tracking.trackTrackingDetailsView
import app.nav.Logger2
import app.service.contract.TrackingDetailsService
import app.service.contract.UserSessionRepository
import app.support.AppConfig
import app.support.DateTimeUtil
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.tracking.trackingdetails.model.Activity
import com.galberio.mobile.android.tracking.trackingdetails.model.FMDLocationResponse as ShipmentStatusResponse
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.UUID

/**
 * TrackingDetailRepository is responsible for fetching tracking details from the tracking API
 * based on input parameters. It handles different login states and reads tokens from the
 * data store.
 */
class TrackingDetailRepository(
    private val apiClient: AuthRepository,
    private val datastore: DataStoreManager
) : UserSessionRepository(datastore), TrackingDetailsService {

    private lateinit var trackingData: TrackingDetailsModel
    private lateinit var trackingItem: TrackingItem

    /**
     * Performs API call to fetch tracking details based on input parameters.
     *
     * Handles login state and token retrieval.
     *
     * @return A Resource containing the TrackingDetailsModel response.
     */
    private suspend fun requestTrackingDetails(
        trackingNumber: String,
        shipmentDateCacheKey: String?,
        loggedIn: Boolean,
        isRestrictedUser: Boolean
    ): Resource<TrackingDetailsModel?> {

        val preference = fetchUserPreferenceInternal()

        // The token kind follows the stored login status, not the loggedIn argument, so the two
        // can disagree for the same request.
        val token: TokenData = if (preference.loginStatus == LoginStatus.LoggedOut) {
            Logger2.message("Logged out tracing detail").log()
            TokenProvider.dataStoreReader.readLoggedOutToken(dataStore = datastore)
        } else {
            Logger2.message("Logged in tracing detail").log()
            TokenProvider.dataStoreReader.readLoggedInToken(dataStore = datastore)
        }

        // When loggedIn is true the session's own state is used and isRestrictedUser is ignored.
        // Otherwise a restricted request counts as not logged in even when the session is.
        val restrictedUser =
            if (loggedIn) isLoggedIn() else isUserLoggedIn(isRestrictedUser)

        // The %s is filled with the tracking number by String.format below. A '%' inside the base
        // URL would break that formatting.
        val url = "${AppConfig.baseUrl}/api/molws/v2/tracking/details/%s"

        return apiClient.callApi {
            apiClient.getTrackingDetails(
                url = url.format(trackingNumber),
                shipmentDateCacheKey = shipmentDateCacheKey,
                token = token,
                restrictedUser = restrictedUser,
                loggedIn = loggedIn
            )
        }
    }

    /**
     * Sends tracking event reporting based on response status.
     *
     * For logged-in users, enriches the event data with user-specific details.
     * For anonymous users, sends limited data (response code and status) for successful responses only.
     */
    suspend fun reportResponse(
        trackingNumber: String,
        response: Resource<TrackingDetailsModel?>
    ) {
        // Reporting failures are printed and swallowed so analytics can never break the caller.
        try {
            val isLoggedIn = isLoggedIn()

            // Anonymous users are reported only for 2xx responses. Logged-in users are reported
            // for every response code below.
            if (!isLoggedIn && response.responseCode in 200..299) {
                trackTrackingDetailsView(
                    trackingNumber,
                    null,
                    response.responseCode.toString(),
                    if (response.data == null) "" else response.data?.shipmentDetails?.currentStatusCode,
                    null
                )
            }

            // Stops here so an anonymous user is never reported twice and never with stored user
            // details.
            if (!isLoggedIn) return

            val preference = fetchUserPreferenceInternal()

            trackTrackingDetailsView(
                trackingNumber,
                preference.userName,
                response.responseCode.toString(),
                if (response.data == null) "" else response.data?.shipmentDetails?.currentStatusCode,
                preference.uuid
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the tracking model and creates a TrackingItem with current state details.
     *
     * @param trackingModel The model containing shipment and status info.
     * @param trackingKey The key of the request; the item has no field for it.
     */
    fun updateTrackingData(trackingModel: TrackingDetailsModel, trackingKey: String) {
        // Later getters read this field. Until this runs, the ones without an isInitialized check
        // throw UninitializedPropertyAccessException.
        trackingData = trackingModel
        // Each call makes a new random id, so calling twice for the same shipment yields items
        // with different ids.
        val uuid = UUID.randomUUID().toString()

        // Missing shipment details become empty strings, so the item never holds nulls for these
        // fields.
        val currentStatusCode = trackingData.shipmentDetails?.currentStatusCode ?: ""
        val currentStatusDescription = trackingData.shipmentDetails?.currentStatusDescription ?: ""
        val trackingNumber = trackingData.shipmentDetails?.trackingNumber ?: ""

        trackingItem = TrackingItem(
            id = uuid,
            trackingNumber = trackingNumber,
            statusDescription = currentStatusDescription,
            deliveryStatusCode = currentStatusCode,
            timeStamp = DateTimeUtil.getIsoNow()
        )
    }

    /**
     * Determines whether the user is fully logged in.
     *
     * Returns false if the user status is LoggedOut or if [isRestrictedUser] is set.
     *
     * @param isRestrictedUser true if the request is made for a restricted user.
     * @return true if the user is logged in and not restricted.
     */
    private suspend fun isUserLoggedIn(isRestrictedUser: Boolean): Boolean {
        val preference = fetchUserPreferenceInternal()

        // Logged in means a status other than LoggedOut and a request that is not restricted.
        return !(preference.loginStatus == LoginStatus.LoggedOut || isRestrictedUser)
    }

    /**
     * Fetches tracking details for a given shipment using the provided parameters.
     *
     * @param inquiryNumber The tracking number of the shipment.
     * @param shipmentDateCacheKey A cache key representing the shipment date.
     * @param isLoggedIn Whether the current login state should be used as is.
     * @param isRestrictedUser Whether the request is from a restricted user.
     * @return A Flow emitting a Resource wrapping the TrackingDetailsModel or null.
     */
    override fun fetchTrackingDetails(
        inquiryNumber: String,
        shipmentDateCacheKey: String?,
        isLoggedIn: Boolean,
        isRestrictedUser: Boolean
    ): Flow<Resource<TrackingDetailsModel?>> {

        // If the request throws, catch only prints it and the flow completes without emitting, so
        // collectors may get no value at all.
        return flow {

            val response = requestTrackingDetails(
                trackingNumber = inquiryNumber,
                shipmentDateCacheKey = shipmentDateCacheKey,
                loggedIn = isLoggedIn,
                isRestrictedUser = isRestrictedUser
            )

            // Exactly one Resource is emitted per collection, and each collection makes a new
            // network call.
            emit(response)

        }.flowOn(Dispatchers.IO).catch { it.printStackTrace() }
    }

    /**
     * Returns the tracking number of the shipment.
     */
    override fun getTrackingNumber(): String = trackingData.shipmentDetails?.trackingNumber ?: ""

    /**
     * Returns the tracking number of the shipment, or an empty string if no data is loaded.
     */
    override fun getTrackingCarrier(): String = if (::trackingData.isInitialized) trackingData.shipmentDetails?.trackingNumber ?: "" else ""

    /**
     * Returns the currently stored tracking details model.
     */
    override fun getTrackingDetailsModel(): TrackingDetailsModel =trackingData

    /**
     * Returns the postal service tracking number, or an empty string if no data is loaded.
     */
    override fun getTrackingLocale(): String =
            if (::trackingData.isInitialized) trackingData.shipmentDetails?.postalServiceTrackingNumber ?: "" else ""

    /**
     * Returns the inquiry number value of the shipment.
     */
    override fun getTrackingCountry(): String =trackingData.shipmentDetails?.inquiryNumberValue ?: ""

    /**
     * Returns the current status description of the shipment.
     */
    override fun getTrackingKey(): String = trackingData.shipmentDetails?.currentStatusDescription ?: ""

    /**
     * Returns the full [TrackingItem] model.
     */
    override fun getTrackingItem(): TrackingItem = trackingItem

    /**
     * Returns the display address text of the access point.
     */
    override fun getTrackingReference(): String =trackingData.accessPointInfo?.displayAccessPointAddressText ?: ""


    /**
     * Returns the shipment nickname, falling back to the stored tracking item's nickname when it is empty.
     */
    override fun getTrackingService(): String {
            // A null nickname returns "" at once without consulting the stored item. Only an
            // empty, non-null nickname falls back to the item.
            val nickname = trackingData.shipmentDetails?.nickname ?: return ""
            if (nickname.isNotEmpty()) return nickname
            // The item is set only by updateTrackingData, so this guard keeps the getter from
            // throwing before that call.
            if (!::trackingItem.isInitialized) return ""
            return trackingItem.nickname.takeIf { it.isNotEmpty() } ?: ""
        }


    /**
     * Fetches the status for the given inquiry number as a Flow.
     */
    override fun fetchTrackingStatus(
        inquiryNumber: String
    ): Flow<Resource<ShipmentStatusResponse?>> {

        // Runs on the IO dispatcher. On failure the error is printed and nothing is emitted.
        return flow {

            val response = getConsigneeName(
                municipality = inquiryNumber
            )

            emit(response)

        }.flowOn(Dispatchers.IO).catch { it.printStackTrace() }
    }

    /**
     * Fetches the delivery location at the full address [municipality] with the stored token.
     */
    private suspend fun getConsigneeName(municipality: String): Resource<ShipmentStatusResponse?> {
        val token = TokenProvider.TokenStoreReader.readTokenData(datastore)
        return apiClient.callApi {
            apiClient.apiService.getFmdLocation(
                mapOf("Authorization" to "${token.tokenType} ${token.accessToken}", "Content-Type" to "application/json"),
                municipality
            )
        }
    }

    /**
     * Returns a list of address lines of the access point location.
     */
    override fun getNotes(): List<String> =
        trackingData.accessPointInfo?.accessPointInfo?.addressLine ?: emptyList()


    /**
     * Returns the list of tracking activities.
     */
    override fun getActivities(): List<Activity> {
        // A null activity list is returned as an empty list, so callers need no null check.
        return trackingData.activity ?: listOf()
    }
}
