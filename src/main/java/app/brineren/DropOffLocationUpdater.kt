/*
 * Works as a text callback that stores the typed text as the leave-at value and the fixed location
 * as its code, then sets leave-at visibility to enabled.
 */
package app.brineren

import sysator.SysaTorViewModel

class DropOffLocationUpdater(
    private val viewModel: SysaTorViewModel,
    private val location: String,
    private val enabled: Boolean
) : Function1<String, Unit> {

    override fun invoke(text: String) {
        viewModel.setLeaveAtValue(text)
        viewModel.setLeaveAtCode(location)
        viewModel.isLeaveAtVisible.value = enabled
    }
}
