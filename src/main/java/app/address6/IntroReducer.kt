/*
 * Runs one of three one-argument callbacks chosen by kind: kind 0 sets errorVisible on the
 * captured AddAddressViewModel, kind 1 applies the argument function to captured and returns its
 * AddressResult, and other kinds return an IntroState whose recipientPhoneError is recomputed by
 * validateRecipientPhone.
 */
package app.address6

import app.belnenia.AddAddressViewModel
import app.claims.upload.CreateClaimViewModel
import validation.AddressResult
import com.galberio.mobile.android.claims.createclaim.model.IntroState

// `kind` selects which of the merged callbacks this instance runs.
class IntroReducer(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = captured as AddAddressViewModel
                val visible = p1 as Boolean
                viewModel.errorVisible.value = visible
                Unit
            }
            1 -> {
                // Generic function types are erased, so this cast checks only that p1 is a
                // one-argument function; a wrong return type surfaces at the AddressResult cast.
                val function = p1 as (Any?) -> Any?
                function(captured) as AddressResult
            }
            else -> {
                val viewModel = captured as CreateClaimViewModel
                val state = p1 as IntroState
                val recipientPhone = state.recipientPhone
                state.copy(recipientPhoneError = viewModel.validateRecipientPhone(recipientPhone))
            }
        }
    }
}
