package app.coroutines2

/**
 * Copies the stored user name into the view model; it suspends until the preference is read.
 */
class ProfileUserNameLambda(
    val viewModel: DeleteProfileViewModel,
) {
    suspend operator fun invoke() {
        viewModel.userName.value =
            viewModel.repository.getUserDataPreference().userName
    }
}
