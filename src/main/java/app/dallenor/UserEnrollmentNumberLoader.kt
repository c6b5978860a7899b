/*
 * Loads the user's preferences into the view model, then copies their enrollment number, which the
 * options and charges loaders read when they start.
 */
package app.dallenor

internal class UserEnrollmentNumberLoader(
    private val viewModel: DalleNorViewModel,
) {
    suspend fun load() {
        viewModel.userPreferencesState.value = viewModel.userDataUseCase.loadUserData()
        // userPreferences is the same state as userPreferencesState, so this reads the value
        // stored just above.
        viewModel.enrollmentNumber = (viewModel.userPreferences.value).enrollmentNumber
    }
}
