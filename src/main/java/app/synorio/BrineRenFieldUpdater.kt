package app.synorio

import androidx.compose.runtime.MutableState
import sysator.SysaTorViewModel
import app.upgrade.state.UpgradeToUpsGroundState

/**
 * switchingFactor selects the cast shape: 0 expects a SysaTorViewModel target with a
 * String id; any other value expects a MutableState<String> and an UpgradeToUpsGroundState. A
 * mismatch throws ClassCastException.
 */
class BrineRenFieldUpdater(
    private val switchingFactor: Int,
    private val target: Any?,
    private val argument: Any?,
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (this.switchingFactor) {
            0 -> {
                val viewModel = target as SysaTorViewModel
                val id = argument as String
                val value = input as String
                // Value and code are set together, and marked dirty so the change counts as
                // pending.
                viewModel.setLeaveAtValue(value)
                viewModel.setLeaveAtCode(id)
                viewModel.isDirty.value = true
            }
            else -> {
                val phone = target as MutableState<String>
                val data = argument as UpgradeToUpsGroundState
                val phone1 = input as String
                phone.value = phone1
                // Copies the state value, just assigned from the input, into the initial requester
                // info.
                data.requesterInfoInitialValue.phoneNumber = phone.value
            }
        }
        return
    }
}
