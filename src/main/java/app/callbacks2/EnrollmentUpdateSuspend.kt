/*
 * Handles an enrollment update for the email edit flow and picks its path from the view model's
 * pendingSave flag. With a pending save, it shows the success snackbar and hands off to
 * removeEnrollmentAndNavigate. Otherwise it rebuilds the matching-entity list around a newly built
 * entity, stores the updated preferences on the current back stack entry and navigates to email
 * PIN verification.
 */
package app.callbacks2

import androidx.navigation.NavHostController
import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.SourceScreenName
import enrollment.MatchingEntities2
import membership.emailedit.EmailEditViewModel

suspend fun enrollmentUpdateSuspend(
    viewModel: EmailEditViewModel,
    model: PreferencesDataModel?,
    entities: MutableList<MatchingEntities2>?,
    message: String,
    callback: (String, SnackbarDuration, String) -> Unit,
    navController: NavHostController,
    sourceScreen: SourceScreenName
) {
    // emailResendSuspend and viewModelRetrySuspend set pendingSave before they reload enrollment.
    if (viewModel.pendingSave.value) {
        val address = model?.getEnrollmentsInfoResponse?.deliveryAddress
        // The refresh path needs exactly one entity and a delivery address whose first line is
        // empty. A null entity list or a null first line goes to the else branch.
        if (entities?.size == 1 && address != null && address.addressLine1?.isEmpty() == true) {
            showSuccessSnackBar(message, callback)
            // Both flags are set on the previous entry before
            // removeEnrollmentAndNavigate runs.
            navController.previousBackStackEntry?.savedStateHandle?.set("isPrefDataRefreshRequired", true)
            navController.previousBackStackEntry?.savedStateHandle?.set("isHomeDataRefreshRequired", true)
            removeEnrollmentAndNavigate(viewModel, model, navController, true)
        } else {
            showSuccessSnackBar(message, callback)
            removeEnrollmentAndNavigate(viewModel, model, navController, false)
        }
    } else {
        val sourceName = sourceScreen.name
        val info = model?.getEnrollmentsInfoResponse
        var entitiesList = model?.getEnrollmentsInfoResponse?.matchingEntities
        // A null list stays null, and no entity is added.
        if (entitiesList != null) {
            if (entitiesList.size == 0) {
                entitiesList.add(viewModel.buildEntityRequest())
            } else {
                // Entries whose entityNumber equals the selected description are removed before
                // the new entity is appended. With numbers [A, B] and B selected, the list becomes
                // [A, new].
                val iterator = entitiesList.iterator()
                while (iterator.hasNext()) {
                    val entity = iterator.next()
                    if (entity.entityNumber == viewModel.selectedDescription.value) {
                        iterator.remove()
                    }
                }
                entitiesList.add(viewModel.buildEntityRequest())
            }
        }
        // A null model gives a null newModel, which is still stored.
        val newModel = model?.copy(getEnrollmentsInfoResponse = info?.copy(matchingEntities = entitiesList))
        // The model is stored before navigate, so it is in place when the destination is pushed.
        navController.currentBackStackEntry?.savedStateHandle?.set("preferences", newModel)
        navController.navigate(
            IdentityVerificationDestination.EntityPinVerificationScreen(
                "Email",
                viewModel.emailState.value.value,
                viewModel.entityNumber.value,
                sourceName
            )
        )
    }
}
