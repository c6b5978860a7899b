/*
 * Suspending wrapper that makes the view model's repository sync user data.
 */
package app.account3

class SuspendRefreshAction(
    val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        viewModel.repository.syncUserData()
    }
}
