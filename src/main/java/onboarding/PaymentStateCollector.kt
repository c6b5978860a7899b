/*
 * Turns each payment-flow state into a new PaymentStoreHolder and publishes it as the view model's
 * step state. The state's data is cast to PaymentStoreData. When that data has a data state, the
 * holder gets it along with the message and error code, and all three DataStateHandler callbacks
 * call setStep with that holder. A state with no data or no data state publishes nothing.
 */
package onboarding

import paymentdata.PaymentStoreData
import app.screen.compose.DataStateHandler

import com.galberio.mobile.android.util.Resource

import kotlinx.coroutines.flow.FlowCollector

import ims.PaymentStoreHolder

class PaymentStateCollector<T>(val viewModel: OnboardingViewModel) : FlowCollector<Resource<T>> {
    override suspend fun emit(value: Resource<T>) {

        // A new holder per emission means an earlier published step state is never changed by a
        // later one.
        val api: PaymentStoreHolder = PaymentStoreHolder(null)

        // This cast throws if the data is of another type; only null data yields null.
        val data = value.data as PaymentStoreData?
        if (data != null && data.dataState != null){
            api.updateDataState((value.data as PaymentStoreData).dataState)
            api.message = value.message
            api.errorCode = value.errorCode
        }
        val currentData = value.data as PaymentStoreData?
        if (currentData != null) {
            val dataState = currentData.dataState
            if (dataState != null) {

                // The same holder is published as the step state for loading, success and error.
                DataStateHandler.handle(
                    dataState,
                    { viewModel.setStep(api) },
                    { viewModel.setStep(api) },
                    { viewModel.setStep(api) })
            }
        }
    }
}
