package app.actions

import androidx.lifecycle.viewModelScope
import actions3.ClaimsListViewModel
import userpreference.valroren.ValroRenViewModel
import app.ui.callbacks.WelviNixSubmitter
import kotlinx.coroutines.launch

/**
 * Single-argument callback whose action is chosen by [case].
 */
class MultiActionCallback : Function1<Any?, Any?> {

    val context: Any
    val case: Int

    /**
     * @param context - object the action works on.
     * @param case - identifier for which statement to run.
     */
    constructor(context: Any, case: Int) {
        this.context = context
        this.case = case
    }

    /**
     * Runs the action selected by [case].
     * @return the result of the action, or Unit.
     */
    override fun invoke(args: Any?): Any? {
        // Cases 1 and 3 return a Boolean; the rest return Unit.
        when (case) {
            0 -> {
                val submitter = context as WelviNixSubmitter
                // A null Boolean is passed on as is, not read as false.
                val enabled = args as Boolean?
                submitter.viewModelScope.launch {
                    submitter.onSmartRatesSwitchChanged(enabled)
                }
            }
            1 -> {
                val text = args as String
                // Case-insensitive lookup: "abc" matches "ABC" in the set; an empty set gives
                // false.
                return (context as Set<*>).any { text.equals(it as String, ignoreCase = true) }
            }
            2 -> {
                (context as ClaimsListViewModel).inputText.value = args as String
            }
            else -> {
                return (context as ValroRenViewModel)._selectedCountryUIState.value == args as Int
            }
        }
        return Unit
    }
}
