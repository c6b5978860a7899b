/*
 * Mode 0 marks the email alert view model as editing and then runs the stored callback, ignoring
 * p1; any other mode stores p1 as the query text and forwards it to onTextChanged.
 */
package app.preferences.ui

import androidx.compose.runtime.MutableState
import app.emailalerts.update.EmailAlertViewModel
import app.lambda.PreferenceCallbacks

internal class ToggleCallbackLambda(private val mode: Int, private val target: Any, private val action: Any) :
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                val viewModel = target as EmailAlertViewModel
                val onToggle = action as () -> Unit
                // The flag is set before onToggle runs, so the callback already sees editing as
                // true.
                viewModel.isEditing = true
                onToggle()
            }
            else -> {
                val callbacks = target as PreferenceCallbacks
                val state = action as MutableState<String>
                val query = p1 as String
                // The state is written before the callback, so onTextChanged runs with the new
                // text already stored.
                state.value = query
                if (query.isNotEmpty()) callbacks.onTextChanged(query)
                else callbacks.onTextChanged("")
            }
        }
    }
}
