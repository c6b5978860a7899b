package app.userlogin.flow

suspend fun loadUserPreference(viewModel: PinRecoveryViewModel) {
    // Replaces userDataPreference with whatever the preference utility currently returns.
    viewModel.userDataPreference.value = viewModel.appDataPrefUtil.fetchUserDataPreference()
}
