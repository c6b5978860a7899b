/*
 * Handles an activity result that carries an address: when data is present it resolves
 * AddressDetails through AddressMapper, stores them in the shared resultHolder, and checks the
 * country against the codes in AppConfig. An unsupported country posts a message value to the view
 * model's addressDetailsState. A US address is applied to the view model's form. Any other
 * supported country is passed straight back through AddressFormScreens.
 */
package app.shipping.address

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.navigation.NavController
import app.shipping.ui.ShipToViewModel
import app.support.AddressMapper
import app.support.AddressType2 as AddressType
import app.support.AppConfig
import app.support.getUnsupportedCountryMessageId
import app.support.isUsCountry
import com.galberio.mobile.android.core.model.AddressDetails
import kotlin.jvm.internal.Ref

class CountryLookupCallback(
    private val resultHolder: Ref.ObjectRef<AddressDetails>,
    private val context: Context,
    private val addressType: AddressType,
    private val viewModel: ShipToViewModel,
    private val navController: NavController,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // A result without data is ignored, so the holder and the view model keep their previous
        // values.
        if (result.data != null) {
            val details = AddressMapper.resolveContactAddress(result, context, addressType)
            resultHolder.element = details
            val lowerCase = details.country.lowercase()
            // Both the picked country and the configured codes are lowercased, so "US" and "us"
            // compare the same.
            val supportedCountries = AppConfig.countries.map { it.code.lowercase() }
            val unsupportedCountryMessageId = getUnsupportedCountryMessageId(lowerCase, supportedCountries)
            if (unsupportedCountryMessageId != null) {
                viewModel.addressDetailsState.value = unsupportedCountryMessageId
            } else if (isUsCountry(resultHolder.element.country.trim())) {
                viewModel.applyAddressDetails(resultHolder.element)
            } else {
                // The copy carries this callback's address type, and the instance in the holder
                // keeps its own.
                AddressFormScreens.returnAddressResult(
                    viewModel,
                    navController,
                    resultHolder.element.copy(addressType = addressType),
                )
            }
        }
    }
}
