/*
 * A single Function1 class whose kind picks how payload and argument are cast and used. Kind 0
 * loads countries, kind 1 decides whether a drag is accepted, kind 2 hands text and a semantics
 * receiver to SemanticsHelper.i, and any other kind reduces a contact-info event into a
 * ContactInfoState. If a value does not match its branch, a ClassCastException is thrown.
 */
package app.claims.contact

import android.content.Context
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import app.addressbook4.AddressBookViewModel
import app.membership3.FieldStateLambda
import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import androidx.compose.foundation.content.MediaType
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class LambdaFunction(private val payload: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val viewModel = payload as AddressBookViewModel
            val context = p1 as Context
            viewModel.addressUseCase.getCountries(context)
        }
        1 -> {
            val typesProvider = payload as FieldStateLambda
            // The clip description comes from the underlying Android drag event and lists the MIME
            // types the dragged data carries.
            val clipDescription = (p1 as DragAndDropEvent).toAndroidDragEvent().clipDescription
            // Accept the drag if any offered type is the wildcard or is carried by the clip
            (typesProvider.invoke() as Iterable<MediaType>).any {
                it == MediaType.All || clipDescription.hasMimeType(it.representation)
            }
        }
        2 -> {
            val text = payload as String
            val scope = p1 as SemanticsPropertyReceiver
            SemanticsHelper.i(text, scope)
            // Unit is returned explicitly so this branch still produces a value for the when
            // expression.
            Unit
        }
        else -> {
            val event = payload as CreateClaimEvent
            val state = p1 as ContactInfoState
            // Every kind other than 0 to 2 lands here, so the payload must be a ContactInfoChanged
            // event.
            val changed = event as CreateClaimEvent.ContactInfoChanged
            val contactInfo = changed.payload
            val address = changed.payload.address
            // copy keeps the state's other fields. For example, an event whose address is null
            // replaces contactInfo but keeps the current selectedAddress.
            state.copy(
                contactInfo = contactInfo,
                selectedAddress = address ?: state.selectedAddress
            )
        }
    }
}
