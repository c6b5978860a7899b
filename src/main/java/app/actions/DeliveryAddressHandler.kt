/*
 * Dispatches one argument to one of six actions picked by the case given at construction. Each
 * action casts context and argument to the types it needs, and a mismatch throws
 * ClassCastException. The actions are: set a flag, report focus, load charges, run a
 * caller-supplied function, add list items, or call o1.E_2.i. Every branch returns Unit.
 */
package app.actions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.lifecycle.viewModelScope
import app.address.search2.SuggestionItem
import app.address.search3.AddressSearchViewModel
import app.callbacks.CallbackReceiver
import app.support.FieldKey
import app.dallenor.DalleNorViewModel
import app.changedelivery.ReturnToSenderViewModel
import app.ui.callbacks.WelviNixSubmitter
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import kotlinx.coroutines.launch

/**
 * Single-argument callback whose action is chosen by [case].
 */
class DeliveryAddressHandler : Function1<Any?, Any?> {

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
     * @return Unit.
     */
    override fun invoke(args: Any?): Any? {
        when (case) {
            0 -> {
                (context as WelviNixSubmitter).isRequesterDelegateEmpty.value = args as Boolean
            }
            // Focus changes are reported under the phone extension field key.
            1 -> {
                (context as ReturnToSenderViewModel).onTextFieldFocusChanged(
                    FieldKey.PHONE_EXT, args as Boolean
                )
            }
            2 -> {
                val viewModel = context as DalleNorViewModel
                val address = args as DeliveryAddress
                // Loads charges for the chosen address in a coroutine, so the caller is not
                // blocked.
                viewModel.viewModelScope.launch {
                    viewModel.loadObbeDorCharges(address)
                }
            }
            // The argument is a function taking a CallbackReceiver, and the context is passed to
            // it, so the caller decides the action.
            3 -> {
                (args as (CallbackReceiver) -> Any?).invoke(context as CallbackReceiver)
            }
            // Adds one lazy list item per suggested address, each wired to the view model's
            // onAddressItemSelected.
            4 -> {
                val viewModel = context as AddressSearchViewModel
                // Read once per invoke, so the items reflect the suggestions at that moment.
                val addressList = viewModel.suggestedAddresses.value
                (args as LazyListScope).items(addressList) { address ->
                    SuggestionItem(address = address, onItemSelected = viewModel.onAddressItemSelected)
                }
            }
            else -> {
                // Every case above 4 lands here. The context must be a String and the argument a
                // SemanticsPropertyReceiver, and both are passed to o1.E_2.i.
                o1.E_2.i(context as String, args as androidx.compose.ui.semantics.SemanticsPropertyReceiver)
            }
        }
        return Unit
    }
}
