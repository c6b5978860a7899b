/*
 * Receives account maintenance results from fetchEligibility and hands each data state to the
 * shared handler. EligibilityCheckAction also gets the original session request, so it can start
 * the session when the account is eligible. Emissions without data or data state are skipped.
 */
package app.data.location

import app.tracking.pickup.PickUpResultAction
import melronix.AccountMaintenanceHolder
import app.screen.compose.DataStateHandler.handle as handleDataState
import com.galberio.mobile.android.pelvavik.melronix.model.SharedSessionRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class FetchEligibilityCollector <T: Resource<AccountMaintenanceHolder?>>(val vm: StartupAccountViewModel,
val request: SharedSessionRequest):FlowCollector<T> {
    override suspend fun emit(value: T){
        value.data?.let { d->
            d.dataState?.let {
                handleDataState(
                    it,
                    CheckoutUiState(vm, value),
                    EligibilityCheckAction(value, vm, request, 0),
                    PickUpResultAction(value, vm, 1)
                )
            }
        }
    }
}
