/*
 * Reads the stored "last_popup_action_date" string once from the data store and returns it as a
 * Long, or null when it is missing or empty.
 */
package app.support

import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlinx.coroutines.flow.first

class LastPopupDateReader(private val dataStore: DataStoreManager) {

    suspend fun readLastPopupDate(): Long? {
        val lastPopupDate = dataStore.observeString("last_popup_action_date").first()
        return if (lastPopupDate.isNullOrEmpty()) {
            null
        } else {
            lastPopupDate.toLong()
        }
    }
}
