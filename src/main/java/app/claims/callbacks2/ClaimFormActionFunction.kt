/*
 * Packs several unrelated one-argument callbacks into one function type, choosing the branch by
 * the kind fixed at construction and casting payload and argument to what that branch needs. Kinds
 * 0 to 3 act on their payload and return Unit, and kind 4 returns a new object.
 */
package app.claims.callbacks2

import androidx.compose.ui.focus.FocusState
import app.addressbook4.AddressBookViewModel
import app.addressbook4.AddressEditViewModel
import app.address.edit.EditAddressViewModel
import app.synorio.ActionTrayDismissCallback
import app.support.FieldKey
import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import sysator.SysaTorViewModel
import strings.StringUtils2
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class ClaimFormActionFunction(
    val payload: Any,
    val kind: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // A payload or argument of the wrong type for the chosen kind throws ClassCastException at
        // its cast. Any kind above 4 copies the ContactInfoState with the ReceiverPhoneChanged
        // value as the receiver phone number. It keeps the old receiverPhoneError only when
        // StringUtils2.isBlank reports that value blank, so "555" clears the error to null.
        return when (kind) {
            0 -> {
                (payload as EditAddressViewModel).updateAddressLine3(p1 as String)
                Unit
            }
            1 -> {
                // Focus changes on the user name field have no further effect.
                payload as AddressEditViewModel
                val focusState = p1 as FocusState
                FieldKey.USER_NAME
                focusState.isFocused
                Unit
            }
            2 -> {
                SemanticsHelper.i(payload as String, p1 as SemanticsPropertyReceiver)
                Unit
            }
            3 -> {
                (payload as AddressBookViewModel).pageIndex.intValue = p1 as Int
                Unit
            }
            // Builds the callback and returns it without invoking it, so callers get an object
            // here instead of Unit.
            4 -> ActionTrayDismissCallback(payload as SysaTorViewModel)
            else -> (p1 as ContactInfoState).copy(
                contactInfo = p1.contactInfo.copy(
                    receiverPhoneNumber = (payload as CreateClaimEvent.ReceiverPhoneChanged).value
                ),
                receiverPhoneError = if (StringUtils2.isBlank(payload.value)) p1.receiverPhoneError else null
            )
        }
    }
}
