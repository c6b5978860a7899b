/*
 * Packs four unrelated callbacks into one function type, chosen by selector; target must be of the
 * type its branch casts to, otherwise the call throws ClassCastException.
 */
package app.membership3

import app.enrollment2.NameEditViewModel
import app.home.HomeClearCallback
import app.account3.HomeViewModel
import app.support.FieldKey
import androidx.compose.foundation.text.input.internal.G1_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class MultiCaseCallback1(
    private val target: Any,
    private val selector: Int
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any = when (selector) {
        0 -> {
            val viewModel = target as NameEditViewModel
            val state = it as FocusState
            // Reports focus gain or loss of the name field keyed NAME_VARIATION5.
            viewModel.onTextFieldFocusChanged(FieldKey.NAME_VARIATION5, state.isFocused)
            Unit
        }
        1 -> {
            val viewModel = target as HomeViewModel
            // Returns a new HomeClearCallback for the caller to run instead of running anything
            // here.
            HomeClearCallback(viewModel)
        }
        2 -> {
            val state = target as MutableState<Boolean>
            state.value = false
            Unit
        }
        else -> {
            val state = target as G1_2
            state.D1()
            state.c.c()
            val session = j0.e_2.a(state)
            val callbacks = session?.a()
            callbacks?.e()
            Unit
        }
    }
}
