package app.pickup2

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every emission, success or not, to the view model unchanged.
 */
class ResourceStateCollector(
    private val viewModel: PickUpUpsLocationViewModel
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        viewModel.handleLocationsResult(value)
    }
}
