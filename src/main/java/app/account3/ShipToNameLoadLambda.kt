/*
 * Sets selectedTrackingNumber to the strings returned by appDataPrefUtil.loadAutoPromoStrings.
 */
package app.account3

suspend fun HomeViewModel.loadShipToName() {
    selectedTrackingNumber.value = appDataPrefUtil.loadAutoPromoStrings()
}
