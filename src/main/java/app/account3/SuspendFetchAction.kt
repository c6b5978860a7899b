/*
 * Suspending wrapper that asks the view model's repository to save home cards.
 */
package app.account3

class SuspendFetchAction(
    val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        viewModel.repository.saveHomeCards()
    }
}
