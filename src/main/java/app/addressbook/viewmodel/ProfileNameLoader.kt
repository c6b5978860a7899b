/*
 * Copies the stored profile name, then the login status, into the view model; any throwable is
 * printed and swallowed, so a failure in the first step leaves isSignedIn unchanged.
 */
package app.addressbook.viewmodel

internal suspend fun profileNameLoader(viewModel: ShipPackageViewModel) {
    try {
        viewModel.profileNameInput.value = viewModel.appDataPrefUtil.fetchUserDataPreference().profileName
        viewModel.isSignedIn.value = viewModel.appDataPrefUtil.isLoggedIn()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
