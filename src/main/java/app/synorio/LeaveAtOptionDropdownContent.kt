/*
 * Renders one dropdown item per leave-at option. A click writes the option's value into the shared
 * ObjectRef, which the caller also holds, and closes the menu. It then stores the value and id in
 * the view model, clears any prompt, marks the form dirty and finally runs the supplied callback.
 */
package app.synorio

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.tracking.trackingdetails.model.LeaveAtOption
import sysator.SysaTorViewModel
import kotlin.jvm.internal.Ref

class LeaveAtOptionDropdownContent(
    private val leaveAtOptionList: ArrayList<LeaveAtOption>,
    private val defaultSelectedIndex: Ref.ObjectRef<String>,
    private val viewModel: SysaTorViewModel,
    private val coroutineScope: () -> Unit,
    private val expanded: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Menu order follows list order, and an empty list renders no items.
        leaveAtOptionList.forEach { option ->
            DropdownMenuItem(
                text = { LeaveAtOptionItem(option) },
                onClick = {
                    defaultSelectedIndex.element = option.value
                    expanded.value = false
                    viewModel.setLeaveAtValue(option.value)
                    viewModel.setLeaveAtCode(option.id)
                    viewModel.selectedOption.value = null
                    viewModel.isDirty.value = true
                    coroutineScope.invoke()
                }
            )
        }
    }
}
