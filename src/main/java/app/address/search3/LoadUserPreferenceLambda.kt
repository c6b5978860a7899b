/*
 * Copies the stored user data preference into the view model's userDataState each time it is
 * invoked.
 */
package app.address.search3

import kotlinx.coroutines.CoroutineScope

class LoadUserPreferenceLambda(private val viewModel: AddressSearchViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.userDataState.value = viewModel.appDataPrefUtil.fetchUserDataPreference()
    }
}
