package app.coroutines2

/**
 * Runs the profile deletion request and feeds every emission of the repository flow into the view
 * model's delete state.
 */
class DeleteProfileLambda(
    val viewModel: DeleteProfileViewModel,
) {
    suspend operator fun invoke() {
        viewModel.repository.snapshot()
            .collect(DeleteProfileCollector(viewModel))
    }
}
