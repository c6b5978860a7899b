/*
 * Adapts EditAddressViewModel.findPickListOptions to a two-argument function, passing the string
 * first and the list, typed as CountryPickList, second.
 */
package app.claims.callbacks2

import app.address.edit.EditAddressViewModel

class CountryPickerCallback(
    val presenter: EditAddressViewModel
) : (List<Any>, String) -> Any? {
    override fun invoke(p1: List<Any>, p2: String): Any? {
        return presenter.findPickListOptions(p2, p1 as List<com.galberio.mobile.android.preferences.editaddress.domain.models.CountryPickList>)
    }
}
