/*
 * Loads user data through the view model's use case and publishes it to userDataState.value.
 */
package elnozo

class LoadStateLambda(
    private val viewModel: SelriRelViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val userDataState = viewModel.userDataState
        val userData = viewModel.userDataUseCase.loadUserData()
        userDataState.value = userData
    }
}
