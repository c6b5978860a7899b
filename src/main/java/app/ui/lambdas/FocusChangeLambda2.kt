/*
 * Routes a callback value to one of two view models, picked by hint.
 */
package app.ui.lambdas

import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.ViewModel
import app.addressbook4.AddressEditViewModel
import app.settings.ConsentSettingViewModel
import app.support.FieldKey

class FocusChangeLambda2(private val viewModel: ViewModel, private val hint: Int) :
    (Any?) -> Unit {
    override fun invoke(input: Any?) {
        // With hint 0 the Boolean input is written to the consent view model's isChecked, so a
        // non-Boolean input or another view model type throws on the cast.
        when (hint) {
            0 -> (viewModel as ConsentSettingViewModel).isChecked.value = input as Boolean
            else -> {
                val addressViewModel = viewModel as AddressEditViewModel
                val focusState = input as FocusState
                val field = FieldKey.USER_NAME
                // The focus state of the user name field is read but not forwarded.
                focusState.isFocused
            }
        }
    }
}
