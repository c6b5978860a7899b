/*
 * Suspending block that fetches the user data preference and stores it in onRequesterNameSelected.
 */
package app.addressbook4

import kotlinx.coroutines.CoroutineScope

class UserPreferenceLoader(val viewModel: AddressEditViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onRequesterNameSelected.value = viewModel.appDataPrefUtil.fetchUserDataPreference()
    }
}
