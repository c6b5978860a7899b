/*
 * Adapts a (Country, Context) callback to applyCountryTemplate and keeps the argument order; the
 * parameter named countryCode holds a Country.
 */
package app.claims.callbacks2

import android.content.Context
import app.address.edit.EditAddressViewModel
import com.galberio.mobile.android.globalization.model.Country

class CountryContextCallback(val viewModel: EditAddressViewModel) : (Country, Context) -> Unit {
    override fun invoke(countryCode: Country, context: Context) {
        viewModel.applyCountryTemplate(countryCode, context)
    }
}
