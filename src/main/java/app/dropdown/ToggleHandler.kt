/*
 * Picks a behavior by kind: kind 0 flips a Boolean state, kind 1 handles a drag-and-drop event,
 * and any other kind starts loading for the given country in the view model's coroutine scope.
 */
package app.dropdown

import androidx.compose.foundation.text.input.internal.G1_2
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.lifecycle.viewModelScope
import app.account2.AccountViewModel
import app.account2.EnrollmentLoader
import androidx.compose.runtime.MutableState
import coroutines.CoroutineLauncher
import dragdrop.DragPermissions
import dragdrop.DragSessionLookup

class ToggleHandler(
    val target: Any?,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<Boolean>
                // Reading and then writing the state means each call inverts it, so false becomes
                // true and true becomes false.
                state.value = !state.value
            }
            1 -> {
                val source = target as G1_2
                val event = arg as DragAndDropEvent
                // The request is made only when a session is found for the source; otherwise the
                // event is ignored.
                if (DragSessionLookup.getSession(source) != null) {
                    DragPermissions.request(source, event)
                }
            }
            else -> {
                val viewModel = target as AccountViewModel
                val country = arg as String
                // Launching in viewModelScope ties the load to the view model's lifetime, and
                // invoke returns without waiting for it.
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, EnrollmentLoader(viewModel, country, null), 3)
                val countries = viewModel.countryList.value as List<*>
            }
        }
    }
}
