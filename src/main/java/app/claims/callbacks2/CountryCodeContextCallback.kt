/*
 * Adapts a (String, Context) callback to updateCountryCode and swaps the argument order so the
 * Context goes first.
 */
package app.claims.callbacks2

import android.content.Context
import app.address.edit.EditAddressViewModel

class CountryCodeContextCallback(val viewModel: EditAddressViewModel) : (String, Context) -> Unit {
    override fun invoke(countryCode: String, context: Context) {
        viewModel.updateCountryCode(context, countryCode)
    }
}
