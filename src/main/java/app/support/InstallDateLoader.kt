/*
 * Reads the stored install date string and returns it as a Long.
 */
package app.support

import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlinx.coroutines.flow.first

class InstallDateLoader(
    private val preferenceStore: DataStoreManager
) : suspend () -> Long? {

    override suspend fun invoke(): Long? {
        val flow = preferenceStore.observeString("install_date")
        val str = flow.first()

        // Null or empty text gives null, and "42" gives 42L. Non-numeric text throws
        // NumberFormatException.
        return str?.takeIf { it.isNotEmpty() }?.toLong()
    }
}
