package app.emailverification

/**
 * Coroutine body that checks whether the chosen user id is available.
 */
class UserIdValidationLambda(
    private val viewModel: SignUpViewModel,
    private val userId: String
) {
    /**
     * Suspends until the validation flow completes.
     */
    suspend operator fun invoke() {
        viewModel.signUpUseCase
            .getUserById(userId)
            .collect(UserIdValidationCollector(viewModel))
    }
}
