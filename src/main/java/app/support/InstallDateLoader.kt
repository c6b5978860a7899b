package app.support

import com.galberio.mobile.android.core.datastore.DataStoreManager
import flow.i_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class InstallDateLoader(
    private val preferenceStore: DataStoreManager
) : suspend () -> Long? {

    override suspend fun invoke(): Long? {
        val flow = preferenceStore.observeString("install_date")
        // Suspends until "install_date" is read; null or empty gives null, while non-numeric text
        // throws NumberFormatException.
        val str = suspendCoroutineUninterceptedOrReturn<Any?> { i_2.k(flow, it) } as String?

        return str?.takeIf { it.isNotEmpty() }?.toLong()
    }
}
