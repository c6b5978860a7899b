/*
 * Implements AppPreferenceStore by passing each read and write to the PreferenceRepository
 * singleton, along with the injected DataStoreManager. The install date and popup-action date are
 * stamped with the current epoch milliseconds, while the popup-shown date comes from the caller.
 * loadSettings returns the install date, and saveSession reads the shared session.
 */
package app.emailalerts.preferences

import com.galberio.mobile.android.core.datastore.DataStoreManager
import app.support.PreferenceRepository

/**
 * [AppPreferenceStore] backed by [PreferenceRepository] over the injected DataStoreManager.
 */
class DataStoreAppPreferences(
    private val dataStore: DataStoreManager
) : AppPreferenceStore {

    override suspend fun ensureInstallDate() {
        val existing = PreferenceRepository.getInstance().getInstallDate(this.dataStore)
        // Writes only when no install date is stored yet, so later calls leave a stored date
        // unchanged.
        if (existing != null) return
        val now = System.currentTimeMillis()
        PreferenceRepository.getInstance().putLong(this.dataStore, "install_date", now)
    }

    override suspend fun loadSettings(): Long? =
        PreferenceRepository.getInstance().getInstallDate(this.dataStore)

    /** The date of the last answer to the reminder pop-up. */
    override suspend fun loadCache(): Long? =
        PreferenceRepository.getInstance().getLastPopupActionDate(this.dataStore)

    override suspend fun setNotificationPopupEligible(value: Boolean) {
        PreferenceRepository.getInstance().putBoolean(this.dataStore, "notification_popup_eligible", value)
    }

    override suspend fun saveLastPopupActionDate() {
        val ts = System.currentTimeMillis()
        PreferenceRepository.getInstance().putDate(this.dataStore, "last_popup_action_date", ts)
    }

    /**
     * Stores the caller's date as given instead of stamping the current time.
     */
    override suspend fun saveLastPopupShownDate(date: Long) {
        PreferenceRepository.getInstance().putTimestamp(this.dataStore, "last_popup_shown_date", date)
    }

    /** The date the reminder pop-up was last shown. */
    override suspend fun loadPreferences(): Long? =
        PreferenceRepository.getInstance().getLastPopupShownDate(this.dataStore)

    override suspend fun saveSession(): Any =
        PreferenceRepository.getInstance().getSharedSession(this.dataStore)

}
