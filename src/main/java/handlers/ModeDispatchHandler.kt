/*
 * Dispatches a two-argument callback by mode. Mode 0 stores the arguments as a (valid, message)
 * pair in the ship-options validation result. Mode 1 renders ContactRows for a ReceiptUserState,
 * and any other mode renders AddAccountButton with a stored no-argument callback.
 */
package handlers

import app.brilevik.ShipOptionsViewModel
import accounts.AddAccountButton
import androidx.compose.runtime.Composer
import F0.U0_2.a as updateChangedFlags
import contact.ContactRows
import receipt.ReceiptUserState

class ModeDispatchHandler(
    tag: Int,
    private val mode: Int,
    private val target: Any
) : (Any?, Any?) -> Any {

    /**
     * This constructor always selects mode 0; the tag is not stored.
     */
    constructor(viewModel: ShipOptionsViewModel) : this(0, 0, viewModel)

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (mode) {
            0 -> {
                val vm = target as ShipOptionsViewModel
                val isValid = p1 as Boolean
                val message = p2 as String
                vm.validationResult.value = Pair(isValid, message)
            }

            1 -> {
                val contact = target as ReceiptUserState
                val composer = p1 as Composer
                ContactRows(contact, composer, updateChangedFlags(1))
            }

            else -> {
                val callback = target as Function0<Unit>
                val composer = p1 as Composer
                AddAccountButton(callback, composer, updateChangedFlags(1))
            }
        }
        return Unit
    }

}
