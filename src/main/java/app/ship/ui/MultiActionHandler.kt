/*
 * Acts as a single callback for three unrelated jobs, chosen by kind. The caller must pair each
 * kind with a matching target and value, or the casts throw. Kind 0 stores the element's
 * root-relative position component in a float ref. Kind 1 sends the typed text as a
 * postal-code-changed claim event. Any other kind pops the back stack up to the contact-picking
 * destination.
 */
package app.ship.ui

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import addressbook.AddressBookViewModel
import app.address8.PopUpToInclusiveBuilder
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.navigation.destination.Destination
import kotlin.jvm.internal.Ref

class MultiActionHandler(
    private val target: Any?,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val localRef = target as Ref.FloatRef
                val coordinates = value as LayoutCoordinates
                // positionInRoot gives the offset relative to the root layout, not the window.
                val packed = coordinates.positionInRoot().packedValue
                // The low 32 bits of the packed offset hold the y coordinate
                localRef.element =
                    Float.fromBits((packed and 0xFFFFFFFFL).toInt())
            }

            1 -> {
                val onEvent = target as (CreateClaimEvent) -> Unit
                val text = value as String
                onEvent(CreateClaimEvent.AddressPostalCodeChanged(text))
            }

            else -> {
                val vm = target as AddressBookViewModel
                val navBuilder = value as androidx.navigation.NavOptionsBuilder
                // The destination is built from the view model's add-contact default flag, so the
                // pop target must match a back-stack entry created with the same arguments.
                val dest = Destination.PickAddressFromContactScreen(
                    6,
                    vm.addContactIsDefault,
                    null
                )
                navBuilder.popUpTo(dest, PopUpToInclusiveBuilder())
            }
        }
    }
}
