package app.melronix.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Sets the 'PermissionDialogShowed' entry to 'true' in the data store.
 */
class PermissionDialogFlagAction(
    private val viewModel: StoreLocatorViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The flag is stored as the string "true" rather than a boolean, so readers must compare
        // strings.
        viewModel.dataStoreManager.putString("PermissionDialogShowed", "true")
    }
}
