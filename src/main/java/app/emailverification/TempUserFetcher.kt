/*
 * Clears the repository's temporary user data; invoke() and fetch() both do this.
 */
package app.emailverification

class TempUserFetcher(
    private val viewModel: EmailVerificationViewModel,
) {
    suspend operator fun invoke() = fetch()

    suspend fun fetch() {
        viewModel.repository.clearTempUserData()
    }
}
