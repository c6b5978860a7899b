package app.preferences.ui

import app.sysator.PreferenceViewModel

/**
 * Class responsible for passing the current user preference and a message to the UI review action.
 *
 * @param preferenceViewModel The ViewModel holding the user's preference data.
 * @param snackBarMessage The message handed to the UI review action.
 */
class SaveSecurityCodeAction(
    private val preferenceViewModel: PreferenceViewModel,
    private val snackBarMessage: String
) {

    /**
     * Invokes the SaveSecurityCodeAction, triggering the UI review action.
     */
    suspend operator fun invoke() {
        // Call the UI review action with the current user preference.
        AlertDestinationHelper.showUiReviewAction(
                snackBarMessage = snackBarMessage,
                prefUserPreference = preferenceViewModel.userPreferenceRef.value
        )
    }
}
