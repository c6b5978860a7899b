/*
 * Submits the request through the view model's use case and suspends while WelviNixCollector,
 * holding the fallback address, handles every emission.
 */
package app.claims2

import com.galberio.mobile.android.payment.checkout.data.model.Address
import com.galberio.mobile.android.payment.checkout.data.model.WelviNixRequest

internal suspend fun WelviNixSubmit(
    viewModel: WelviNixPaymentViewModel,
    request: WelviNixRequest,
    fallbackAddress: Address,
) {
    viewModel.welviNixUseCase.submitWelviNix(request).collect(
        WelviNixCollector(viewModel, fallbackAddress)
    )
}
