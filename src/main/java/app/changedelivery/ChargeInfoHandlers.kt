package app.changedelivery

import app.chargeinfo.ChargeInfoState
import app.checkout3.ChargeBreakdownState
import app.checkout3.ResourceState
import com.galberio.mobile.android.util.Resource

/** The charge info request is under way: the charge state shows it loading. */
class ChargeInfoLoadingHandler(val viewModel: ChangeDeliveryViewModel, val resource: Resource<*>) : () -> Any? {
    override fun invoke(): Any? {
        val state = ChargeBreakdownState()
        state.applyDataState((resource.data as ChargeInfoState?)?.dataState)
        viewModel._chargeInfoState.value = ResourceState(state)
        return Unit
    }
}

/** The charge info request failed: the charge state carries the failure's status and message. */
class ChargeInfoErrorHandler(val viewModel: ChangeDeliveryViewModel, val resource: Resource<*>) : () -> Any? {
    override fun invoke(): Any? {
        val result = resource.data as ChargeInfoState?
        val state = ChargeBreakdownState(result?.response?.response)
        state.statusCode = result?.response?.response?.statusCode
        state.message = resource.message
        state.applyDataState(result?.dataState)
        viewModel._chargeInfoState.value = ResourceState(state)
        return Unit
    }
}
