package app.addphonenumber

/** Loads the stored user data (name, profile phone, enrollment) into the PIN page's profile state. */
class LoadUserPreferenceCoroutine(private val viewModel: PinVerificationViewModel) {
    suspend fun invoke() {
        viewModel._profileState.value = viewModel.repository.getUserDataPreference()
    }
}
