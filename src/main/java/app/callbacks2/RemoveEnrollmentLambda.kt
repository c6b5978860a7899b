/*
 * Finishes a phone enrollment action depending on isVerifying. When the flag is set, it is
 * cleared, a success snackbar shows, and entries matching matchingEntityId are dropped from the
 * saved enrollments. The updated preferences are then handed to the previous screen before going
 * back. When the flag is not set, the user is sent to entity PIN verification.
 */
package app.callbacks2

import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import membership.emailedit.PhoneNumberViewModel

internal class RemoveEnrollmentLambda(
    private val viewModel: PhoneNumberViewModel,
    private val successMessage: String,
    private val showSnackbar: (message: String, duration: SnackbarDuration, anchor: String?) -> Unit,
    private val navController: androidx.navigation.NavHostController,
    private val preferences: PreferencesDataModel?,
) {
    operator fun invoke() {
        if (viewModel.isVerifying.value) {
            viewModel.isVerifying.value = false
            showSuccessSnackBar(successMessage, showSnackbar)
            // Store preferences with remove data
            val preferences = this.preferences ?: PreferencesDataModel()

            val infoResponse = preferences.getEnrollmentsInfoResponse
            val list = infoResponse.matchingEntities
            // A null list stays null, so the copied response also has no entities.
            list?.removeAll { it.entityNumber == viewModel.matchingEntityId.value }

            val updatedRemovePreferences = preferences.copy(
                getEnrollmentsInfoResponse = infoResponse.copy(
                    matchingEntities = list
                )
            )

            // Must run before popBackStack, since afterwards previousBackStackEntry no longer
            // refers to the screen being returned to.
            navController.previousBackStackEntry?.savedStateHandle
                ?.set("preferences", updatedRemovePreferences)

            navController.popBackStack()
        } else {
            // Here preferences is the constructor value, which may be null, not the defaulted
            // local.
            PhoneEnrollmentScreens.navigateToEntityPinVerification(
                navController,
                preferences,
                viewModel
            )
        }
    }
}
