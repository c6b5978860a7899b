/*
 * Publishes a loading state for the IMS cookie request to the checkout view model when it is
 * invoked as a no-argument callback.
 */
package app.claims2

import app.screen.compose.DataState
import com.galberio.mobile.android.util.Resource
import ims.StartupModelHolder
import app.state3.ImsCookieData

class ImsCookieLoadingAction(
    private val imsCookieResource: Resource<ImsCookieData>,
    private val viewModel: PaymentCheckoutViewModel
): () -> Unit {
    override fun invoke() {
        val loadingData = imsCookieResource.data
        viewModel._imsCookieState.value = viewModel.imsCookieState.value.copy(
            StartupModelHolder().apply {
                // Only dataState is set, so the other holder fields keep their defaults. LOADING
                // is used when the resource has no data.
                dataState = loadingData?.dataState ?: DataState.LOADING
            }
        )
    }
}
