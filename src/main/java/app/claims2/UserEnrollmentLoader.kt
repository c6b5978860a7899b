/*
 * Loads user data into userDataState, then copies the snapshot's enrollment number into
 * pendingError, skipping that step when the snapshot is null.
 */
package app.claims2

/**
 * ユーザーデータを読み込んで状態に設定し、登録番号を保持する。
 */
class UserEnrollmentLoader(private val viewModel: PaymentCheckoutViewModel) {
    suspend operator fun invoke() {
        viewModel.userDataState.value = viewModel.getUserDataUseCase.loadUserData()
        viewModel.userDataStateSnapshot?.let {
            viewModel.pendingError = it.value.enrollmentNumber
        }

    }
}
