/*
 * Backs the home screen with three stores: HTTP calls through networkClient.apiService, DAO calls
 * on database, and string keys in dataStore. Each network method reads the token from dataStore at
 * call time and builds an Authorization header such as "Bearer abc" from tokenType "Bearer" and
 * accessToken "abc", so a refreshed token applies to the next call. Most flow methods run on
 * Dispatchers.IO, then log any exception in catch, so a failed flow completes without emitting.
 * Several overridden members act differently from what their names suggest, so read each body
 * before calling it.
 */
package app.home2

import android.content.Context
import app.auth2.AuthRepository
import app.di.LogHelper
import app.nav.Logger2
import app.service.contract.SettingsStoreService
import app.service.contract.UserSessionRepository
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.TokenProvider
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.database.UpsDatabase
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.core.datastore.PreferenceStringFlow
import com.galberio.mobile.android.login.userlogin.model.ReActivateMembershipHomePageRequest
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse
import com.galberio.mobile.android.tracking.home.model.HiddenTrackingNumber
import com.galberio.mobile.android.tracking.home.model.HomePageAddressTokenResponse
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerData
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/** The data source named when a number is removed from the track history: the home page. */
private const val DELETE_TH_SOURCE = "Android-Home-Page"

/**
 * The same dataStore is passed to UserSessionRepository, so the token and preference reads here
 * use the store that the supertype gets.
 */
class HomeRepository(
    val networkClient: AuthRepository,
    private val database: UpsDatabase,
    val dataStore: DataStoreManager
) : SettingsStoreService, UserSessionRepository(dataStore) {

    /**
     * Starts every Logger2.logError message in this class.
     */
    val errorPrefix = "Exception in Home Repository :"

    /** Whether the user has given the app's consent (at start-up or on the home's consent notice). */
    fun isConsentAccepted(): Boolean = AppConfig.consentGiven.value

    fun setConsentAccepted(accepted: Boolean) {
        AppConfig.consentGiven.value = accepted
    }

    /**
     * Emits one reactivation response. Because catch comes after flowOn, an exception thrown on
     * the IO thread is logged and the flow ends with no value.
     */
    override fun loadHomeCards() = flow {
        emit(reactivateMembership(ReActivateMembershipHomePageRequest()))
    }.flowOn(Dispatchers.IO).catch { exception ->
        Logger2.logError(
            "$errorPrefix in reactivateMembership()",
            exception
        )
    }

    private suspend fun reactivateMembership(
        request: ReActivateMembershipHomePageRequest
    ): EnrollmentMatchEntityResponse {
        // Read on each call, so the header always carries the token stored at that moment.
        val tokenProvider = TokenProvider.getToken(dataStore)

        val url = AppConfig.baseUrl + "/api/mychoice/v2/enrollment/reactivation"
        val headers: MutableMap<String, String> = mutableMapOf(
            "Authorization" to "${tokenProvider.tokenType} ${tokenProvider.accessToken}",
            "Accept" to "application/json"
        )
        headers["Content-Type"] = "application/json"
        headers["transactionSrc"] = "MOBILE"
        // A new UUID per request, so no two calls share a transId.
        headers["transId"] = UUID.randomUUID().toString()
        headers["locale"] = AppConfig.appLocale

        return networkClient.apiService.reactivateMembership(url, headers, request)
    }

    /**
     * Only deletes every tracking item row; nothing is read back.
     */
    override suspend fun fetchSavedSettings() {
        database.trackingItemDao().deleteAll()
    }

    // Returns the stored auth token and address token, in that order.
    suspend fun getTokenPair(): List<String> {
        val preference = getUserDataPreference()
        return listOf(preference.authToken, preference.addressToken)
    }

    suspend fun fetchAddressToken(
        token: String?, fromDataSource: String
    ): retrofit2.Response<HomePageAddressTokenResponse> {
        // Index 1 is the address token, used only as the fallback on the AddressToken header.
        val uPIDToken = getTokenPair()
        val usrLocale: Locale = LocaleConfig.LocaleResolver.parseLocale(AppConfig.localeTag)
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
        // ClientDate is today's device date as yyyyMMdd, for example 20240315, formatted with
        // ASCII digits whatever the user's locale.
        val presentDate = simpleDateFormat.format(Calendar.getInstance().time)
        val tokenProvider = TokenProvider.getToken(dataStore)

        val url = AppConfig.baseUrl + "/api/molws/v2/homepage/addresstoken"
        val headers: MutableMap<String, String> =
            mutableMapOf("Authorization" to "${tokenProvider.tokenType} ${tokenProvider.accessToken}")
        // Only null falls back to the stored token; an empty string passed by the caller is sent
        // as it is.
        headers["AddressToken"] = token ?: uPIDToken[1]
        headers["ClientDate"] = presentDate
        headers["Accept"] = "*/*"
        headers["Content-Type"] = "application/json"
        headers["Accept"] = "*/*"
        headers["transactionSrc"] = "MOBILE"
        headers["transId"] = UUID.randomUUID().toString()
        headers["fromDataSource"] = fromDataSource
        // A null valroRenId is sent as "0".
        headers["valroRenIntValue"] = (AppConfig.valroRenId ?: 0).toString()

        // No try here, so network exceptions reach the caller; setValue and getShipments wrap this
        // call differently.
        return networkClient.apiService.getHomePageAddressToken(url, headers, AppConfig.appLocale)
    }

    /** Voids the shipment [shipmentIdNumber] that the user created; false when the service refuses or can't be reached. */
    suspend fun cancelShipment(shipmentIdNumber: String): Boolean = try {
        val tokenProvider = TokenProvider.getToken(dataStore)
        networkClient.apiService.cancelVoidShipment(
            mapOf(
                "Authorization" to "${tokenProvider.tokenType} ${tokenProvider.accessToken}",
                "transactionSrc" to "MOBILE",
                "transId" to UUID.randomUUID().toString(),
                "locale" to AppConfig.locale,
            ),
            shipmentIdNumber
        ).isSuccessful
    } catch (e: Exception) {
        Logger2.logError("$errorPrefix in cancelShipment()", e)
        false
    }

    /**
     * HomePageDataFlow is invoked with this flow's collector and emits into it directly. The error
     * log names fetchAddressToken, since that is the call inside.
     */
    override fun setValue(pageId: String, fromDataSource: String) = flow {
        HomePageDataFlow(this@HomeRepository, fromDataSource, pageId)(this)
    }.flowOn(Dispatchers.IO).catch { exception ->
        Logger2.logError(
            "$errorPrefix in fetchAddressToken()", exception
        )
    }

    /**
     * The token is read once before callApi, and the single result is emitted. Errors are logged
     * under the makeTrackHistoryCallRx label.
     */
    override fun putList(fromDataSource: String, trackingItems: List<TrackingItem>) = flow {
        emit(
            TokenProvider.getToken(dataStore).let { tokenProvider ->
                networkClient.callApi(false) {
                    val usrLocale: Locale = LocaleConfig.LocaleResolver.parseLocale(AppConfig.localeTag)
                    val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
                    // Same yyyyMMdd device date as in fetchAddressToken, for example 20240315.
                    val presentDate = simpleDateFormat.format(Calendar.getInstance().time)
                    networkClient.apiService.getTrackHistoryFlowRx(
                        fromDataSource = fromDataSource, trackingItems = trackingItems,
                        token = "${tokenProvider.tokenType} ${tokenProvider.accessToken}",
                        isSummary = "1", isOutBound = "1",
                        clientDate = presentDate, cachingExpiration = "1"
                    )
                }
            }
        )
    }.flowOn(Dispatchers.IO).catch { exception ->
        Logger2.logError(
            "$errorPrefix in makeTrackHistoryCallRx()", exception
        )
    }

    /**
     * Jackson writes false as the JSON text "false", which is the string stored under
     * user_session_expired.
     */
    override suspend fun saveHomeCards() {
        dataStore.saveValue(
            "user_session_expired",
            jacksonObjectMapper().writeValueAsString(false)
        )
    }

    override suspend fun saveEntries() {
        val cal = Calendar.getInstance()
        // Hidden entries older than 15 days are removed.
        val olderThanTimeDelta = 1000 * 60 * 60 * 24 * 15L
        val olderThanTime = cal.timeInMillis - olderThanTimeDelta
        // The cutoff is now minus 15 days in epoch milliseconds; the DAO decides which rows count
        // as older.
        database.hiddenTrackingDao().deleteOlderThan(olderThanTime)
    }

    override suspend fun saveAll(list: ArrayList<*>) {
        // Callers must pass only HiddenTrackingNumber elements.
        database.hiddenTrackingDao().insertAll(list as ArrayList<HiddenTrackingNumber>)
    }

    /** The locally tracked items (the track history kept on the device). */
    override suspend fun clearCache(): List<TrackingItem> {
        return database.hiddenTrackingDao().getAll()
    }

    /**
     * Marks a number as hidden by inserting it with the current time into trackingItemDao, the
     * same DAO that getHiddenTrackingNumbers reads. It returns false only when the insert throws.
     */
    override suspend fun readValue(trackingNumber: String): Boolean {
        return try {
            val hiddenTrackingNumber = HiddenTrackingNumber(trackingNumber, Date())
            database.trackingItemDao().insertHiddenNumber(hiddenTrackingNumber)
            true
        } catch (e: Exception) {
            Logger2.logError("$errorPrefix hideFromList", e)
            false
        }
    }

    override suspend fun updateBanner() {
        // Calls resetAll on the hidden tracking DAO; no banner data is touched.
        database.hiddenTrackingDao().resetAll()
    }

    override fun getWhatsNewBanner(context: Context): WhatsNewBannerData? {
        return try {
            // Reads the bundled asset again on each call; nothing is cached.
            val jsonFeed = context.assets.open("WhatsNewBanner.json").bufferedReader().use { it.readText() }
            // ignoreUnknownKeys lets the asset carry fields that WhatsNewBannerData lacks. A
            // missing asset or malformed JSON goes to the catch block and returns null.
            Json { ignoreUnknownKeys = true }.decodeFromString<WhatsNewBannerData>(jsonFeed)
        } catch (e: Exception) {
            LogHelper.logMessage("fetchWhatsNewData error: ", e.message)
            null
        }
    }

    override suspend fun updateTrackingState() {
        // Writes the dismiss-all flag that settingsStore reads back under the same key.
        dataStore.putData(
            "promo_card_dismiss_all",
            "DISMISSED"
        )
    }

    override suspend fun removeEntry(trackingNumber: String): Boolean {
        val tokenProvider = TokenProvider.getToken(dataStore)
        val response = try {
            // The token is read outside the try, so a failure there propagates instead of
            // returning false.
            networkClient.callApi(false) {

                networkClient.apiService.deleteTrackHistoryFromUS(
                    string = "${tokenProvider.tokenType} ${tokenProvider.accessToken}",
                    fromDataSource = DELETE_TH_SOURCE,
                    trkNumber = trackingNumber
                )

            }
        } catch (exception: Exception) {
            Logger2.logError(
                "$errorPrefix deleteTrackingItemFromUPSBackend",
                exception
            )
            exception.printStackTrace()
            null
        }
        // True only when the response status code is "1". A caught exception, or any missing field
        // on the chain, gives null, which is not equal to "1", so the result is false.
        return response?.data?.trackHistoryResponse?.response?.responseStatus?.code == "1"
    }

    /**
     * The same key that writeValue stores, so a written config shows up in this flow.
     */
    override val userStore: PreferenceStringFlow
        get() = dataStore.getData(
            "FEATURE_VERSION_FOR_WHATS_NEW_BANNER"
        )

    override val preferencesStore: PreferenceStringFlow
        get() = dataStore.getData(
            "isWidgetEnabled"
        )

    override fun getStoreFor(key: String): PreferenceStringFlow {
        return dataStore.getData(key)
    }

    override val settingsStore: PreferenceStringFlow
        get() = dataStore.getData(
            "promo_card_dismiss_all"
        )

    /**
     * Uses the given setting as the key, marking one promo card as dismissed, unlike the
     * dismiss-all key.
     */
    override suspend fun updateSetting(setting: String) {
        dataStore.putData(
            setting, "SINGLE_PROMO_DISMISSED"
        )
    }

    /**
     * Returns true whenever the delete call returns; an exception from the DAO propagates to the
     * caller instead of giving false.
     */
    override suspend fun deleteKey(key: String): Boolean {
        database.hiddenTrackingDao().deleteByNumber(key)
        return true
    }

    override fun getShipments(token: String?, fromDataSource: String) = flow {
        // A null body, for example on an error response, emits an empty list. This flow has no
        // catch, so network exceptions reach the collector.
        emit(fetchAddressToken(token, fromDataSource).body()?.toMeTab.orEmpty())
    }.flowOn(Dispatchers.IO)

    /**
     * Reads from trackingItemDao, where readValue inserts hidden numbers, and not from
     * hiddenTrackingDao.
     */
    override suspend fun getHiddenTrackingNumbers() = database.trackingItemDao().getHiddenNumbers()

    override suspend fun writeValue(config: String) {
        dataStore.putData(
            "FEATURE_VERSION_FOR_WHATS_NEW_BANNER", config
        )
    }

}
