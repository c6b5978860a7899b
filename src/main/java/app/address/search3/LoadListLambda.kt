/*
 * Runs a place search for the query, limited by the given codes, and collects every emission. A
 * successful non-null list replaces the view model's predictions. Every other emission is only
 * logged, so the current predictions and UI state stay as they were.
 */
package app.address.search3

import com.galberio.mobile.android.util.Resource
import app.support.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class LoadListLambda(
    private val viewModel: AddressSearchViewModel,
    private val query: String,
    private val codes: List<String>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.googlePlacesUseCase.searchPlaces(query, codes).collect(object :
            FlowCollector<Resource<*>> {
            override suspend fun emit(value: Resource<*>) {
                if (value is Resource.Success<*>) {
                    val data2 = value.data as List<address.model.ValueLabel>?
                    data2?.let {
                        viewModel.predictions.value = it
                    }
                } else {
                    Logger2.debug(value.toString())
                }
            }
        })

    }
}
