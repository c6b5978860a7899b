package app.support

import com.galberio.mobile.android.core.datastore.DataStoreManager

/**
 * The consent check box: once the user has been shown it, the record says so.
 */
object Checkbox {
    val preferenceReader: Checkbox get() = this

    suspend fun save(dataStore: DataStoreManager) {
        dataStore.putString("check_consent", "CONSENT_CHECKED")
    }
}
