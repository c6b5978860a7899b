/*
 * Handles an account maintenance result: it stores the result's data state in the view model's UI
 * state, then either starts loading store locations with the carried request or flags the account
 * as ineligible.
 */
package app.melronix.viewmodel

import androidx.lifecycle.viewModelScope
import app.garbetor.AccountMaintenanceState
import melronix.AccountMaintenanceHolder
import com.galberio.mobile.android.pelvavik.melronix.model.SharedSessionRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.launch

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class MelroNixStateLambda(val it: Resource<AccountMaintenanceHolder>, val viewModel: StoreLocatorViewModel,
                               val request: SharedSessionRequest) : () -> Unit {
    override fun invoke()  {
        // Both reads use !!, so invoking this when the resource has no data throws; a missing
        // response or eligibility response only makes the holder null, which takes the ineligible
        // branch.
        val eligibilityHolder = it.data!!.response?.accountMaintenanceEligibilityResponse
        val eventData = it.data!!
        val accountMaintenanceState = AccountMaintenanceState(null)

        accountMaintenanceState.updateDataState(eventData.dataState)
        viewModel._accountMaintenanceUiState.value = viewModel.accountMaintenanceUiState.value.copy(accountMaintenanceState)
        // Only an account carrying eligibility indicator "04" goes on with the shared session
        if (eligibilityHolder?.eligibilityIndicator?.find { indicator -> indicator.code == "04" } != null ) {
            viewModel.viewModelScope.launch {
                viewModel.loadStoreLocations(request)
            }
        } else {
            viewModel.isAccountIneligible.value = true
        }
    }
}
