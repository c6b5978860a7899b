package app.dallenor.reschedule2

import app.account.copy
import app.account3.HomeViewModel
import app.state3.ResourceData
import com.galberio.mobile.android.util.Resource
import ims.SharedSessionListHolder

/**
 * The failure of a shared-sessions read (ResourceCollector builds it with kind 1): home's delivery
 * state takes the failed state with the answer's message and error code.
 */
class RescheduleStateUpdate(
    @Suppress("unused") private val kind: Int,
    private val owner: Any?,
    private val payload: Any?,
) : () -> Unit {
    override fun invoke() {
        val viewModel = owner as HomeViewModel
        val resource = payload as Resource<*>
        val holder = SharedSessionListHolder()
        holder.updateDataState((resource.data as ResourceData).dataState)
        holder.message = resource.message
        holder.errorCode = resource.errorCode
        viewModel.deliveryState.value = viewModel.deliveryStateCopy.value.copy(baseState = holder)
    }
}
