/*
 * A suspend function object that copies the stored preference's userName into
 * DeleteProfileViewModel.userName.
 */
package app.coroutines2

class ProfileUserNameLambda(
    val viewModel: DeleteProfileViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.userName.value =
            viewModel.repository.getUserDataPreference().userName
    }
}
