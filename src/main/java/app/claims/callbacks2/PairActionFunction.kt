/*
 * Wraps three two-argument actions behind one function type, selected by kind. Kind 0 forwards
 * both strings to EditAddressViewModel.updateState. Kind 1 calls NameChangeDialog, and any other
 * kind calls StreetThreeField; both take p1 as the Composer and ignore p2.
 */
package app.claims.callbacks2

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import app.addressbook2.StreetThreeField
import app.addressbook4.AddressEditViewModel
import app.address.edit.EditAddressViewModel
import app.enrollment2.NameEditViewModel
import app.membership3.NameChangeDialog
import F0.U0_2 as ComposeUtils

class PairActionFunction(
    val owner: ViewModel,
    // Not used.
    unusedFlags: Int,
    val kind: Int
) : (Any, Any) -> Any {
    /**
     * Builds the address-state variant, kind 0, so invoke goes straight to updateState.
     */
    constructor(owner: EditAddressViewModel) : this(owner, 0, 0)

    override fun invoke(p1: Any, p2: Any): Any {
        return when (kind) {
            0 -> {
                (owner as EditAddressViewModel).updateState(p1 as String, p2 as String)
                Unit
            }
            1 -> {
                NameChangeDialog(owner as NameEditViewModel, p1 as Composer, ComposeUtils.a(1))
                Unit
            }
            else -> {
                StreetThreeField(owner as AddressEditViewModel, p1 as Composer, ComposeUtils.a(1))
                Unit
            }
        }
    }
}
