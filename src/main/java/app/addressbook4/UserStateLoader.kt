/*
 * Suspending block that fetches the user data preference without keeping the result, then sets
 * loadingState from isLoggedIn().
 */
package app.addressbook4

import kotlinx.coroutines.CoroutineScope

class UserStateLoader(val viewModel: AddressEditViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.appDataPrefUtil.fetchUserDataPreference()
        viewModel.loadingState.value = viewModel.appDataPrefUtil.isLoggedIn()
    }
}
