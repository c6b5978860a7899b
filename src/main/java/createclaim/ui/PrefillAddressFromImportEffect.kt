package createclaim.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import com.galberio.mobile.android.claims.createclaim.model.ClaimStep
import app.address7.ContactAddress
import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.core.model.AddressDetails

/**
 * Reads address data passed back through the back stack entry's saved state.
 * A [ContactAddress] is dispatched as is; an [AddressDetails] is converted to a
 * [ContactAddress] first. Either way the flow navigates to the contact address step.
 */
@Composable
private fun PrefillAddressFromImportEffect(
    backStackEntry: NavBackStackEntry?,
    dispatch: (CreateClaimEvent) -> Unit,
    contactInfoState: ContactInfoState,
) {
    // Keyed on the back stack entry, so a fresh check runs each time the entry changes.
    LaunchedEffect(backStackEntry) {
        val savedStateHandle = backStackEntry?.savedStateHandle
        if (savedStateHandle != null && savedStateHandle.contains("addressData")) {
            // Try ContactAddress first
            val contactAddress =
                try {
                    // The stored value can be one of two types. A ClassCastException here means it
                    // is not a ContactAddress, and the code falls through to AddressDetails.
                    savedStateHandle.get<ContactAddress>("addressData")
                } catch (_: ClassCastException) {
                    null
                }
            if (contactAddress != null) {
                // The key is removed before dispatching, so the same import is not applied again
                // when the effect reruns.
                savedStateHandle.remove<Any>("addressData")
                dispatch(CreateClaimEvent.PreFillAddressFormFromImport(contactAddress))
                dispatch(CreateClaimEvent.NavigateToStep(ClaimStep.ContactAddress))
            } else {
                // Try AddressDetails
                val addressDetails =
                    try {
                        savedStateHandle.get<AddressDetails>("addressData")
                    } catch (_: ClassCastException) {
                        null
                    }
                // The key is removed whether or not the value is an AddressDetails. An unreadable
                // value is dropped, and no navigation happens.
                savedStateHandle.remove<Any>("addressData")
                if (addressDetails != null) {
                    val prefilled = importedContactAddress(addressDetails, contactInfoState)
                    dispatch(CreateClaimEvent.PreFillAddressFormFromImport(prefilled))
                    dispatch(CreateClaimEvent.NavigateToStep(ClaimStep.ContactAddress))
                }
            }
        }
    }
}

/**
 * An imported [AddressDetails] as a [ContactAddress] (the claim's address form reads it so too).
 * An empty imported name falls back to the current contact name. The country is always set to
 * US, and zipCode becomes postalCode.
 */
internal fun importedContactAddress(addressDetails: AddressDetails, contactInfoState: ContactInfoState) =
    ContactAddress(
        fullName = addressDetails.name.ifEmpty { contactInfoState.contactInfo.name },
        addressLine1 = addressDetails.streetAddress1,
        addressLine2 = addressDetails.streetAddress2,
        city = addressDetails.city,
        state = addressDetails.state,
        postalCode = addressDetails.zipCode,
        countryCode = "US",
        phoneNumber = addressDetails.phone,
    )
