package app.storelocator2

import app.melronix.viewmodel.MelroNixCallback
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The body of StoreLocatorRepository.searchDropLocations: the drop locations kept in the database
 * whose address matches the given parts (blank parts match any), emitted one by one, at most
 * [limit] of them, and handed to [callback] as a list at the end.
 */
class SearchDropLocationsFlow(
    private val repository: StoreLocatorRepository,
    private val country: String,
    private val street: String,
    private val city: String,
    private val state: String,
    private val postal: String,
    private val callback: MelroNixCallback,
    private val limit: Int?,
) : suspend (FlowCollector<DropLocationModel>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DropLocationModel>) {
        fun matches(value: String?, part: String) = part.isBlank() || value.orEmpty().contains(part.trim(), ignoreCase = true)
        val found = repository.database.storeLocatorDao().getAll().filter { location ->
            val address = location.addressKeyFormat
            matches(address?.countryCode, country) && matches(address?.addressLine, street) &&
                matches(address?.politicalDivision2, city) && matches(address?.politicalDivision1, state) && matches(address?.postcodePrimaryLow, postal)
        }.take(limit ?: Int.MAX_VALUE)
        found.forEach { collector.emit(it) }
        callback.onResult(found)
    }
}
