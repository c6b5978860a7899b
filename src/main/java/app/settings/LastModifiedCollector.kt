/*
 * Runs one last-modified check for a country and search text: LastModifiedFetcher emits into a
 * cold flow, failures are logged and swallowed, and LastModifiedObserver receives each Resource.
 */
package app.settings

import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.util.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LastModifiedCollector(
    private val viewModel: NotificationListState,
    private val country: Country,
    private val searchText: String
) {

    suspend fun collect() {
        // The fetch starts only when collect subscribes, and runs again on every call.
        val fetchFlow = flow<Resource<Long>> {
            LastModifiedFetcher(
                Dispatchers.IO,
                country,
                searchText
            )(this)
        }
        val errorLogger = ErrorLogger()
        // An upstream exception ends the flow after logging, so collect returns normally instead
        // of throwing.
        val safeFlow = fetchFlow.catch { errorLogger.log(it) }
        safeFlow.collect(LastModifiedObserver(viewModel))
    }
}
