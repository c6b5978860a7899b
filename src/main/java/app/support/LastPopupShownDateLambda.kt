/*
 * Reads the first emitted last_popup_shown_date string and parses it as a Long. Returns null when
 * it is absent or empty; non-numeric text throws NumberFormatException.
 */
package app.support

import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlinx.coroutines.flow.firstOrNull

class LastPopupShownDateLambda(private val dataStore: DataStoreManager) {
    suspend operator fun invoke(): Long? {
        val value = dataStore.observeString("last_popup_shown_date")
            .firstOrNull()
        return value?.takeIf { it.isNotEmpty() }?.toLong()
    }
}
