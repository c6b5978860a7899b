/*
 * Sets hasLoaded to true only when the stored auto promo code value is a String matching "true".
 */
package app.addressbook.viewmodel

import strings.StringUtils

class BooleanFlagLoader(private val viewModel: ShipPackageViewModel) {
    suspend operator fun invoke() {
        viewModel.hasLoaded =
            StringUtils.matches(viewModel.appDataPrefUtil.getAutoPromoCode() as? String, "true")
    }
}
