/*
 * Reads the stored user-data preference into the view model's userDataPreference, either directly
 * or through the wrapping class that the view model launches as a coroutine block.
 */
package app.userlogin.flow

suspend fun loadUserPreference(viewModel: PinRecoveryViewModel) {
    viewModel.userDataPreference.value = viewModel.appDataPrefUtil.fetchUserDataPreference()
}

/** [loadUserPreference] as the block that the view model launches. */
class LoadUserPreferenceCoroutine(private val viewModel: PinRecoveryViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadUserPreference(viewModel)
}
