package app.settings

class SaveTermsCheckedLambda(
    val termsViewModel: ToggleState
) {
    /**
     * Always writes the fixed value "CHECKED"; nothing here clears it.
     */
    suspend operator fun invoke() {
        // Mark the user terms as checked
        termsViewModel.repository.updatePreference("check_user_terms", "CHECKED")
    }
}
