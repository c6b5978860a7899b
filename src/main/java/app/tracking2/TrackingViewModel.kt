/*
 * Stores tracking items either in the signed-in user's remote track history or in a local
 * database, depending on login state. Save and fetch calls first run checkTrackingState, which
 * refreshes stored preferences and then reads isLoggedIn. Signed-in paths read a token from the
 * data store and send a request through the auth repository's callApi. Signed-out paths edit the
 * local hidden-tracking table instead. One in-memory TrackingItem is also held for set, get and
 * clear, apart from both stores.
 */
package app.tracking2

import app.auth2.AuthRepository
import app.nav.Logger2
import app.service.contract.TrackingItemStore
import app.service.contract.UserSessionRepository
import app.support.TokenProvider
import app.support.getTruncatedClassName
import com.galberio.mobile.android.core.database.UpsDatabase
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.tracking.home.model.HiddenTrackingNumber
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem
import java.util.Date
import java.util.UUID
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.tracking.trackhistory.model.TrackHistoryDataObject
import com.galberio.mobile.android.tracking.trackhistory.model.TrackHistoryUpdateRequest
import com.galberio.mobile.android.tracking.trackhistory.model.TrackHistoryUpdateRequestObject
import com.galberio.mobile.android.tracking.trackhistory.model.UserData
import app.support.AppConfig

class TrackingViewModel(
    private val dispatcher: AuthRepository,
    private val database: UpsDatabase,
    private val dataStore: DataStoreManager
) : UserSessionRepository(dataStore), TrackingItemStore {

    /**
     * Current item shared by set, get and clear. While it is null, getTrackingItem returns a new
     * item on every call.
     */
    private var trackingItem: TrackingItem? = null

    /**
     * Sends a delete-track-history request for trackingNumber and returns true only when the
     * response status code is "1". A missing status, any other code or a caught exception gives
     * false.
     */
    suspend fun hasTrackHistory(trackingNumber: String): Boolean {
        // The token is read outside the try, so an exception thrown while reading it is not caught
        // here.
        val data = TokenProvider.readToken(dataStore)
        try {
            val response = dispatcher.callApi { deleteTrackHistoryLambda(data, trackingNumber) }
            val responseStatus = response.data?.trackHistoryResponse?.response?.responseStatus
            if (responseStatus?.code == "1") return true
        } catch (exception: Exception) {
            exception.printStackTrace()
            Logger2.d(exception.getTruncatedClassName(), exception)
        }
        return false
    }

    /**
     * For signed-in users the item goes to remote track history; otherwise it is written to the
     * local table.
     */
    override suspend fun saveTrackingItem(item: TrackingItem): Boolean {
        return if (checkTrackingState()) {
            hasDeliveryResource(item)
        } else saveTrackingItem2(item)
    }

    suspend fun checkTrackingState(): Boolean {
        fetchUserPreferenceInternal()
        return isLoggedIn()
    }

    /**
     * Sends the item to the track-history update endpoint. Any non-null response data counts as
     * success, and no status code is checked, unlike hasTrackHistory.
     */
    suspend fun hasDeliveryResource(item: TrackingItem): Boolean {
        val token = TokenProvider.readToken(dataStore)
        try {
            val response =
                dispatcher.callApi(block = { trackHistoryUpdateLambda(token, item) })
            if (response.data != null) return true
        } catch (exception: Exception) {
            exception.printStackTrace()
            Logger2.d(exception.getTruncatedClassName(), exception)
        }
        return false
    }

    /**
     * Writes the item to the local table and returns true whether or not an insert happened.
     */
    suspend fun saveTrackingItem2(item: TrackingItem): Boolean {
        val history = loadTrackingItem()
        val dao = database.hiddenTrackingDao()

        // The local history holds at most 5 items; a new item at the limit triggers a cleanup
        if (loadTrackingItem().size == 5 && !history.any { it.trackingNumber == item.trackingNumber }) {
            // At five stored items and a number not yet stored, the table is emptied by clearAll
            // if any row has status "011"; otherwise resetAll runs. Either way the insert below
            // still follows.
            if (dao.getAll().any { it.currentStatus == "011" }) {
                database.hiddenTrackingDao().clearAll()
            } else database.hiddenTrackingDao().resetAll()
        } else {
            // Below the limit, or when the number is already stored, an existing row with that
            // number is deleted first. That way the insert below leaves a single row for it.
            if (dao.findByNumber(item.trackingNumber) != null) {
                dao.deleteByNumber(item.trackingNumber)
            }
        }
        // An empty tracking number is never inserted, yet the method still reports true.
        if (item.trackingNumber.isNotEmpty()) {
            dao.insert(item)
        }
        return true
    }

    override fun clearTrackingItem() {
        trackingItem = null
    }

    /**
     * Stores the number in the hidden-number table with the current time as its timestamp. Any
     * exception becomes false.
     */
    suspend fun saveHiddenTrackingNumber(trackingNumber: String): Boolean {
        return try {
            database.trackingItemDao()
                .insertHiddenNumber(HiddenTrackingNumber(trackingNumber, timeStamp = Date()))
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The fallback item gets a random UUID and is not kept in the field.
     */
    override fun getTrackingItem(): TrackingItem = trackingItem ?: TrackingItem(UUID.randomUUID().toString())

    override suspend fun loadTrackingItem(): List<TrackingItem> {
        return database.hiddenTrackingDao().getAll()
    }

    override fun setTrackingItem(item: TrackingItem) {
        trackingItem = item
    }

    /**
     * Signed out, the number is only removed from the local table, and the result is true. Signed
     * in, tabPosition picks the action. toMeTab hides the number locally. deliveredTab hides it
     * when shouldStore is set and otherwise removes it from remote history. trackTab removes it
     * remotely, and any other tab gives false.
     */
    override suspend fun fetchTrackingItem(
        trackingNumber: String,
        tabPosition: String,
        shouldStore: Boolean
    ): Boolean {
        return if (!checkTrackingState()) {
            database.hiddenTrackingDao().deleteByNumber(trackingNumber)
            true
        } else when (tabPosition) {
            "toMeTab" -> saveHiddenTrackingNumber(trackingNumber)
            "deliveredTab" -> {
                if (shouldStore) {
                    saveHiddenTrackingNumber(trackingNumber)
                } else hasTrackHistory(trackingNumber)
            }
            "trackTab" -> hasTrackHistory(trackingNumber)
            else -> false
        }
    }

    /** Takes [trackingNumber] off the signed-in user's track history. */
    private suspend fun deleteTrackHistoryLambda(token: TokenData, trackingNumber: String) =
        dispatcher.apiService.deleteTrackHistoryFromUS("${token.tokenType} ${token.accessToken}", "Android-Track-Details", trackingNumber)

    /** Puts [item] in the signed-in user's track history, with its nickname. */
    private suspend fun trackHistoryUpdateLambda(token: TokenData, item: TrackingItem) =
        dispatcher.apiService.updateTrackHistory(
            "${token.tokenType} ${token.accessToken}",
            TrackHistoryUpdateRequest(
                TrackHistoryUpdateRequestObject(
                    UserData(AppConfig.locale),
                    mutableListOf(
                        TrackHistoryDataObject(
                            inquiryNickname = item.nickname,
                            inquiryNumber = item.trackingNumber,
                            lastTrackedTimeStamp = item.timeStamp,
                            statusCode = item.deliveryStatusCode,
                            statusDescription = item.statusDescription
                        )
                    )
                )
            )
        )
}
