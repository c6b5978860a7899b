/*
 * Turns a device-contact pick into shipping address details and decides where the flow goes next.
 * The parsed address is stored in the shared ref before any check, so holders of the ref see it
 * whatever the outcome. An unsupported country only raises the maintenance-window flag. Otherwise
 * the address, its type and the recipient name are saved to the current back stack entry.
 * Navigation then goes to the ship package screen when both country and zip code are present, or
 * to the missing contact info screen when either is empty.
 */
package app.ship.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.activity.result.ActivityResult
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.ShipDestination
import app.support.AddressMapper
import app.support.AddressType2
import app.support.AppConfig
import app.support.getUnsupportedCountryMessageId
import kotlin.jvm.internal.Ref

/**
 * Parses a contact-picker result into shipping address details and navigates forward.
 */
class AddressResultHandler(
    private val addressDetailsRef: Ref.ObjectRef<AddressDetails?>,
    private val context: Context,
    private val isMaintenanceWindowShown: MutableState<Boolean>,
    private val navController: NavHostController
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // A result with no Intent data, such as a cancelled pick, leaves the ref, the flag and the
        // navigation untouched.
        if (result.data != null) {
            // The ref is overwritten here, before validation, so a rejected address still replaces
            // any earlier value.
            addressDetailsRef.element = AddressMapper.resolveContactAddress(
                result = result,
                context = context,
                addressType = AddressType2.DEVICE_CONTACTS_SHIP_TO,
            )
            // Both sides are lowercased, so "US" matches a configured "us"; a non-null message id
            // means the country is not supported.
            if (getUnsupportedCountryMessageId(
                    addressDetailsRef.element!!.country.lowercase(),
                    AppConfig.countries.map { country: Country -> country.code.lowercase() }
                ) != null) {
                // This branch only sets the flag and writes no saved state.
                isMaintenanceWindowShown.value = true
            } else if (addressDetailsRef.element!!.country.isNotEmpty() && addressDetailsRef.element!!.zipCode.isNotEmpty()) {
                // These values go on the entry being left, before navigate runs, so the next
                // screen can read them as its previous back stack entry.
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    "addressData",
                    addressDetailsRef.element
                )
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    "addressType",
                    addressDetailsRef.element!!.addressType
                )
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    "recipientsName",
                    addressDetailsRef.element!!.name
                )
                // Reached only when country and zipCode are both non-empty.
                navController.navigate(ShipDestination.ShipPackageUI)
            } else {
                // The same three keys are written here, so the missing-info screen gets the same
                // data as the complete path, for example country "US" with an empty zip.
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    "addressData",
                    addressDetailsRef.element
                )
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    "addressType",
                    addressDetailsRef.element!!.addressType
                )
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    "recipientsName",
                    addressDetailsRef.element!!.name
                )
                navController.navigate(
                    Destination.MissingContactInfoUI(
                        startFlow = 7,
                        fromScreen = 4
                    )
                )
            }
        }
    }
}
