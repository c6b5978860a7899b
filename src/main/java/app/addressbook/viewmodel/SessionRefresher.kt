/*
 * Delegates straight to the preference helper's savePreferences call, suspending until it returns.
 */
package app.addressbook.viewmodel

internal suspend fun sessionRefresher(viewModel: ShipPackageViewModel) {
    viewModel.appDataPrefUtil.savePreferences()
}
