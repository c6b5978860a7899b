/*
 * Runs one of two two-argument callbacks, fixed by the constructor used: the view-model
 * constructor sets kind 0, which forwards a FieldKey and focus flag to onTextFieldFocusChanged,
 * and the list constructor sets kind 1, which renders ClaimDocumentsScreen.DocumentList with the
 * captured files and the given Composer.
 */
package app.address6

import F0.U0_2
import androidx.compose.runtime.Composer
import app.belnenia.AddAddressViewModel
import app.address.edit.EditAddressViewModel
import app.claims.documentviewer.ClaimDocumentsScreen
import app.support.FieldKey

class FocusChangeHandler : (Any?, Any?) -> Any? {
    // Selects which of the merged callbacks this instance runs.
    @JvmField val kind: Int
    @JvmField val captured: Any?

    constructor(viewModel: AddAddressViewModel) {
        kind = 0
        captured = viewModel
    }

    constructor(files: List<*>, changed: Int) {
        kind = 1
        captured = files
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel: EditAddressViewModel = captured as AddAddressViewModel
                val focusKey = p1 as FieldKey
                val focused = p2 as Boolean
                viewModel.onTextFieldFocusChanged(focusKey, focused)
                Unit
            }
            else -> {
                // kind is a val set only to 0 or 1 by the constructors, so this branch runs only
                // for instances built from a file list.
                val files = captured as List<*>
                val composer = p1 as Composer
                p2 as Int
                ClaimDocumentsScreen.DocumentList(files, composer, U0_2.a(1))
                Unit
            }
        }
    }
}
