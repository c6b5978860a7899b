/*
 * Finishes a save on the auto-renew screen. It reports the result, stores an updated copy of the
 * preferences in the previous back-stack entry's saved state under "preferences", then pops back
 * to that entry.
 */
package app.autorenew

import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavHostController
import app.membership.autorenewal.AutoRenewalViewModel
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlin.jvm.internal.Ref

/**
 * Reports the save result, hands the updated preferences back to the previous screen and pops it.
 */
class SaveResultLambda(private val onResult: (String, SnackbarDuration, String) -> Unit, private val nameRef: Ref.ObjectRef<String>, private val emailRef: Ref.ObjectRef<String>, private val navController: NavHostController, private val model: PreferencesDataModel?, private val viewModel: AutoRenewalViewModel) {
    suspend fun saveResult() {
        var navController = this.navController

        val name = nameRef.element
        val email = emailRef.element
        onResult(name, SnackbarDuration.Short, email)

        // The copy replaces only the enrollment's autoRenewal with the view model's current
        // toggle. With a null model, null is stored, and with no previous entry nothing is stored.
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "preferences",
            model?.let { current ->
                current.copy(
                    getEnrollmentsInfoResponse = current.getEnrollmentsInfoResponse.copy(
                        autoRenewal = viewModel.isAutoRenewalEnabled.value
                    )
                )
            }
        )

        navController.popBackStack()
    }
}
