/*
 * Key-based settings and cache store contract that mixes suspend calls with untyped results,
 * Flow-returning reads and writes, and PreferenceStringFlow handles exposed as properties or per
 * category.
 */
package app.service.contract

import android.content.Context
import com.galberio.mobile.android.core.datastore.PreferenceStringFlow
import com.galberio.mobile.android.tracking.home.model.HiddenTrackingNumber
import com.galberio.mobile.android.tracking.home.model.ToMeTab
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerData
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem
import kotlinx.coroutines.flow.Flow

/**
 * Settings and cache store access.
 */
interface SettingsStoreService : UserSessionStore {
    /**
     * Returns Any?, so callers cast the value themselves.
     */
    suspend fun readValue(key: String): Any?
    suspend fun writeValue(key: String): Any?
    suspend fun saveEntries(): Any?
    suspend fun deleteKey(key: String): Any?
    fun loadHomeCards(): Flow<*>
    /**
     * Takes no data argument, unlike putList and setValue.
     */
    suspend fun saveHomeCards(): Any?
    fun putList(key: String, value: List<TrackingItem>): Flow<*>
    suspend fun updateSetting(key: String): Any?
    fun setValue(key: String, value: String): Flow<*>
    suspend fun updateBanner(): Any?
    suspend fun updateTrackingState(): Any?
    fun getStoreFor(category: String): PreferenceStringFlow
    val preferencesStore: PreferenceStringFlow
    /**
     * Needs an Android Context and may return null, so callers must handle a missing banner.
     */
    fun getWhatsNewBanner(context: Context): WhatsNewBannerData?
    suspend fun fetchSavedSettings(): Any?
    val settingsStore: PreferenceStringFlow
    val userStore: PreferenceStringFlow
    suspend fun removeEntry(key: String): Any?
    suspend fun clearCache(): Any?
    suspend fun saveAll(key: ArrayList<*>): Any?
    /** The "To me" tabs of the home page for [token] (null: the stored address token). */
    fun getShipments(token: String?, fromDataSource: String): Flow<List<ToMeTab>>
    /**
     * A plain suspend call that returns a List, unlike the Flow-based getShipments.
     */
    suspend fun getHiddenTrackingNumbers(): List<HiddenTrackingNumber>
}
