/*
 * Stores the text "false" as the promo popup preference value.
 */
package app.addressbook.viewmodel

internal suspend fun flagWriter(viewModel: ShipPackageViewModel) {
    viewModel.appDataPrefUtil.putPromoPopupValue("false")
}
