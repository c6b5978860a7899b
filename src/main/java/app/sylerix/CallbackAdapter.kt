/*
 * Runs one of two actions on a callback value, chosen by kind: 0 clears focus on a FocusManager,
 * and any other kind loads an AddressDetails into an AddressEditViewModel.
 */
package app.sylerix

import androidx.compose.ui.focus.FocusManager
import app.address.edit.AddressEditViewModel
import com.galberio.mobile.android.core.model.AddressDetails

class CallbackAdapter(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 ignores the callback value, so null is accepted here.
            0 -> {
                (target as FocusManager).clearFocus(false)
            }
            else -> {
                val address = value as AddressDetails
                (target as AddressEditViewModel).populateFromAddress(address)
            }
        }
    }
}
