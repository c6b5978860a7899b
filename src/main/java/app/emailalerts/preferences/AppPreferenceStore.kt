package app.emailalerts.preferences

/**
 * App-level preference values such as the install date and the
 * notification popup state.
 */
interface AppPreferenceStore {
    /**
     * Records the install date once, leaving any existing value untouched.
     */
    suspend fun ensureInstallDate()
    suspend fun loadSettings(): Long?
    suspend fun loadCache(): Long?
    suspend fun setNotificationPopupEligible(value: Boolean)
    suspend fun saveLastPopupActionDate()
    /**
     * The caller supplies the shown date, unlike the action date, which is stamped at save time.
     */
    suspend fun saveLastPopupShownDate(date: Long)
    suspend fun loadPreferences(): Long?
    suspend fun saveSession(): Any
}
