/*
 * Loads stored auto promo strings into displayableStrings, or null if they are not
 * DisplayableStrings.
 */
package app.addressbook.viewmodel

class DisplayableStringsLoader(private val viewModel: ShipPackageViewModel) {
    suspend operator fun invoke() {
        viewModel.displayableStrings = viewModel.appDataPrefUtil.loadAutoPromoStrings() as? com.galberio.mobile.android.startup.datamodel.DisplayableStrings
    }
}
