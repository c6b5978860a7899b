/*
 * Copies the stored temporary username and password into the view model; if no temporary data is
 * stored, nothing changes.
 */
package app.emailverification

class TempUserLoader(
    private val viewModel: EmailVerificationViewModel,
) {
    suspend fun load() {
        viewModel.repository.getTempUserData()?.run {
            viewModel.username = this.tempUserName
            viewModel.password = this.tempPassword
        }
    }
}
