/*
 * Builds the state published after an IMS cookie request fails or after a delivery options update
 * finishes, with the branch chosen by which constructor set kind. For a CountrySelectionViewModel
 * it fills a StartupModelHolder from the response, using fallbacks where data is missing,
 * publishes it on bannerState inside a ResourceState and logs the failure. For a SelriRelViewModel
 * it copies the update's data state into a completion state and publishes it on updateState.
 */
package app.spa

import selrirel.form.UpdateDeliveryOptionsCompleteState
import selrirel.presentation.SelriRelViewModel
import androidx.lifecycle.ViewModel
import app.checkout3.ResourceState
import app.deliveryoptions.DeliveryOptionsUpdateState
import app.support.Logger2 as AppLogger
import app.screen.compose.DataState
import selrirel.async.StateHolder
import com.galberio.mobile.android.util.Resource
import ims.StartupModelHolder
import app.state3.ImsCookieData

// kind 0 handles a failed IMS cookie response; kind 1 publishes the delivery options update result.
class ImsCookieFailureHandler : () -> Unit {
    /**
     * Set only by the constructors, 0 for the country-selection path and 1 for the delivery
     * options path; invoke casts viewModel and reads resource according to it.
     */
    private val kind: Int
    private val viewModel: ViewModel
    private val resource: Resource<*>

    constructor(viewModel: CountrySelectionViewModel, resource: Resource<*>) {
        kind = 0
        this.viewModel = viewModel
        this.resource = resource
    }

    constructor(resource: Resource<*>, viewModel: SelriRelViewModel) {
        kind = 1
        this.resource = resource
        this.viewModel = viewModel
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel_ = viewModel as CountrySelectionViewModel
                val response = resource
                val bannerStateHolder = StartupModelHolder()
                // When data is null, each field falls back, to an empty message, an ERROR data
                // state and error code "-1", so the banner still receives a failure state.
                bannerStateHolder.message = (response.data as ImsCookieData?)?.message.orEmpty()
                bannerStateHolder.dataState =
                    (response.data as ImsCookieData?)?.dataState ?: DataState.ERROR
                bannerStateHolder.errorCode = (response.data as ImsCookieData?)?.errorCode ?: "-1"
                viewModel_.bannerState.value
                viewModel_.bannerState.value = ResourceState(bannerStateHolder)
                // A null or empty resource message is logged as "FAILED".
                AppLogger.log("Startup ImsCookie API Failure-", response.message.orEmpty().ifEmpty { "failed".uppercase() })
            }
            else -> {
                val alternateViewModel = viewModel as SelriRelViewModel
                val completeState = UpdateDeliveryOptionsCompleteState()
                // This cast is not nullable, so resource data must be a non-null
                // DeliveryOptionsUpdateState or invoke throws.
                completeState.updateDataState((resource.data as DeliveryOptionsUpdateState).dataState)
                val updateState = alternateViewModel.updateState
                updateState.value
                updateState.value = StateHolder(completeState)
            }
        }
    }
}
