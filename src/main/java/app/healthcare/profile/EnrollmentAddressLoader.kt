/*
 * Runs as a suspend function object on a CoroutineScope. It fills the shared Ref with the delivery
 * address for this profile and copies that address into HealthcareInfoViewModel only when
 * geocoding gives usable coordinates. Data moves one way: user preference to enrollment number,
 * cached enrollments to a formatted AddressDetails, then geocoded coordinates onto that same
 * object.
 */
package app.healthcare.profile

import android.content.Context
import android.location.Geocoder
import app.maps.isValidLatLng
import app.support.AddressHelper
import com.google.android.gms.maps.model.LatLng
import com.galberio.mobile.android.core.model.AddressDetails
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the cached enrollment rows, picks the row that matches this profile's enrollment number,
 * formats its delivery address, then geocodes it; the address is published only when the
 * coordinates resolve.
 */
class EnrollmentAddressLoader(
    private val viewModel: HealthcareInfoViewModel,
    private val addressRef: Ref.ObjectRef<AddressDetails>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This must come first, because enrollmentNumberState is the same state object and the
        // filter below reads this value.
        viewModel.enrollmentNumber.value = viewModel.userDataPreferenceState.value.enrollmentNumber
        val matchingEnrollment = viewModel.appDataPrefUtil.loadEnrollments()
            .filter { it.enrollmentNumber == viewModel.enrollmentNumberState.value }
            .getOrNull(0)
        with(matchingEnrollment?.deliveryAddress) {
            // With no match or no delivery address an empty AddressDetails is stored, so the
            // non-null assertion further down still holds.
            addressRef.element = if (matchingEnrollment != null && this != null) {
                val fullAddress =
                    AddressHelper.formatter.formatAddress(
                        this,
                        false, true,
                        context,
                    ).replace("\n", ", ")
                AddressDetails(
                    fullAddress = fullAddress,
                    streetAddress1 = addressLine1.orEmpty(),
                    streetAddress2 = addressLine2.orEmpty(),
                    streetAddress3 = addressLine3.orEmpty(),
                    city = city.orEmpty(),
                    state = state.orEmpty(),
                    zipCode = postalCode.orEmpty(),
                    country = country.orEmpty(),
                )
            } else {
                AddressDetails()
            }
        }

        val fullAddress = addressRef.element?.fullAddress
        // Geocode the address to confirm a LatLong resolves; a null/zero result means the
        // formatted address is not usable.
        val latLong =
            try {
                @Suppress("DEPRECATION")
                val addresses =
                    Geocoder(context).getFromLocationName(fullAddress.orEmpty(), 1)
                val location = addresses?.firstOrNull()
                LatLng(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
            } catch (e: Exception) {
                // Any failure, such as a missing geocoder backend or no network, falls back to the
                // same 0.0, 0.0 pair.
                e.printStackTrace()
                LatLng(0.0, 0.0)
            }
        // The coordinates are written even when they are invalid, so whoever holds the Ref still
        // sees them.
        addressRef.element!!.latLong = latLong
        if (isValidLatLng(latLong)) {
            viewModel.addressDetails.value = addressRef.element
        } else {
            // Keeps the address published before, assigned again as a copy.
            viewModel.addressDetails.value = viewModel.addressDetailsState.value.copy()
        }
    }
}
