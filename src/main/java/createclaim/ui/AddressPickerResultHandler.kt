/*
 * Turns an address-book picker result into one create-claim event per address field, so the form
 * is updated through the same onEvent channel as typed input. A result with no data emits nothing.
 */
package createclaim.ui

import android.content.Context
import androidx.activity.result.ActivityResult
import app.support.AddressMapper
import app.support.AddressType2
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import logging.ErrorLogger

class AddressPickerResultHandler(
    val context: Context,
    val onEvent: (CreateClaimEvent) -> Unit,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        try {
            if (result.data != null) {
                val address = AddressMapper.resolveContactAddress(
                    result,
                    this.context,
                    AddressType2.EDIT_ADDRESS_BOOK,
                )
                // Falls back to the address name when the contact name is empty.
                onEvent(
                    CreateClaimEvent.AddressContactNameChanged(
                        address.contactName.ifEmpty { address.name },
                    )
                )
                onEvent(CreateClaimEvent.AddressLine1Changed(address.streetAddress1))
                onEvent(CreateClaimEvent.AddressLine2Changed(address.streetAddress2))
                onEvent(CreateClaimEvent.AddressLine3Changed(address.streetAddress3))
                onEvent(CreateClaimEvent.AddressCityChanged(address.city))
                onEvent(CreateClaimEvent.AddressStateChanged(address.state))
                onEvent(CreateClaimEvent.AddressPostalCodeChanged(address.zipCode))
                // An empty country sends no event, so the form keeps the country it already has.
                if (address.country.isNotEmpty()) {
                    onEvent(CreateClaimEvent.AddressCountryChanged(address.country))
                }
            }
        } catch (e: Exception) {
            // Any failure is only logged, and events already sent before it stay applied.
            ErrorLogger.log(e)
        }
    }
}
