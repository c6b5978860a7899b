package handlers

import app.brilevik.ShipOptionsViewModel
import androidx.compose.ui.focus.FocusState
import androidx.compose.runtime.MutableState
/**
 * Lambda adapter whose behaviour is chosen by kind: 0 expects a ShipOptionsViewModel target and a
 * Boolean argument, any other value a MutableState target and a FocusState argument.
 */
class OptionFlagHandler(private val target: Any, private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val vm = target as ShipOptionsViewModel
                val value = p1 as Boolean
                // The editing flag is set before the options copy so both reflect the same toggle
                // value.
                vm.isEditing.value = value
                vm.setAppliedOptions(
                    vm.appliedOptions.value.copy(isSCCNOptionSelected = value)
                )
            }

            else -> {
                val state = target as MutableState<Boolean>
                val focusState = p1 as FocusState
                state.value = focusState.isFocused
            }
        }
        // Always returns Unit; callers only use the side effects.
        return Unit
    }
}
