/*
 * Shows contact details by passing the contact's name and email, the address, the showAddress flag
 * and a cached click handler to ContactComposables.drawAddressDetails.
 */
package createclaim.ui

import androidx.compose.runtime.Composer
import app.address7.ContactAddress
import com.galberio.mobile.android.claims.createclaim.model.ContactInfo
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

class ContactFormContent(
    val contact: ContactInfo,
    val address: ContactAddress,
    val showAddress: Boolean,
    val onEvent: (CreateClaimEvent) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer may skip, nothing is redrawn.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val info = contact
            val name = info.name
            val email = info.email
            composer.startReplaceGroup(478078569)
            val handler = onEvent
            val handlerChanged = composer.changed(handler)
            var cached = composer.rememberedValue()
            // A StepActionHandler around onEvent is rebuilt only when onEvent changes or nothing
            // is stored yet. This keeps the click handler the same instance across recompositions.
            if (handlerChanged || cached == Composer.Empty) {
                cached = StepActionHandler(handler, 0)
                composer.updateRememberedValue(cached)
            }
            val onClick = cached as Function0<*>
            composer.endReplaceGroup()
            ContactComposables.drawAddressDetails(
                name,
                address,
                email,
                showAddress,
                onClick,
                composer,
                0
            )
        }
    }
}
