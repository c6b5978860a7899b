/*
 * Returns findPickListOptions for key p2 over the list. The generic cast is unchecked, so element
 * types are not verified here.
 */
package app.claims.ui

import app.address.edit.EditAddressViewModel

class PickListSelectionFunction(val viewModel: EditAddressViewModel) :
	Function2<List<*>, String, Any?> {
	
	override fun invoke(p1: List<*>, p2: String): Any? {
		return (viewModel.findPickListOptions(p2, p1 as List<com.galberio.mobile.android.preferences.editaddress.domain.models.CountryPickList>))
	}
}
