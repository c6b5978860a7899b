/*
 * Fetches the stored user data preference and publishes it on userDataPreference.
 */
package app.addressbook.viewmodel

internal suspend fun preferenceLoader(viewModel: ShipPackageViewModel) {
    val preferenceHolder = viewModel.appDataPrefUtil.fetchUserDataPreference()
    viewModel.userDataPreference.value = preferenceHolder
}
