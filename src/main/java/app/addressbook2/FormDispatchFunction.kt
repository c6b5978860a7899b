/*
 * Dispatches on `caseId` to one of three actions, casting `captured` and the argument to the types
 * each branch needs. A mismatched pairing throws ClassCastException. Case 0 forwards a focus
 * change, case 1 returns a modified state copy, and any other id writes a semantics state
 * description.
 */
package app.addressbook2

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.stateDescription
import app.addressbook4.AddressEditViewModel
import app.claims.upload.CreateClaimViewModel
import app.support.FieldKey
import com.galberio.mobile.android.claims.createclaim.model.AdditionalDetailsState

class FormDispatchFunction(
    val captured: Any,
    val caseId: Int,
) : Function1<Any?, Any> {
  override fun invoke(it: Any?): Any = when (caseId) {
    0 -> {
        val focusState = it as FocusState
        (captured as AddressEditViewModel).clearFocusAndTrack(FieldKey.USER_NAME, focusState)
        Unit
    }
    1 -> {
        val viewModel = captured as CreateClaimViewModel
        (it as AdditionalDetailsState).copy(
            doCannotProceed = viewModel.strings.get(R.string.insurance_no_cfs)
        )
    }
    else -> {
        // Any caseId other than 0 or 1 lands here and requires `captured` to be a String.
        val description = captured as String
        (it as SemanticsPropertyReceiver).stateDescription = description
        Unit
    }
  }
}
