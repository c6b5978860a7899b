/*
 * Finishes a successful nickname save: shows a short success snackbar, writes the new nickname
 * into each loaded location whose enrollment number matches the model's, starts a reload on the
 * view model's scope, hands an updated copy of the model back to the previous screen under
 * "preferences", then pops the back stack. The reload is launched and not awaited, so navigation
 * proceeds before it completes.
 */
package app.membership3

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.enrollment2.LocationNicknameViewModel
import app.enrollment2.LoadValuesLambda
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.launch

class ApplyNicknameContinuation(
    private val callback: (String, SnackbarDuration, String) -> Unit,
    private val message: String,
    private val viewModel: LocationNicknameViewModel,
    private val model: PreferencesDataModel?,
    private val navController: NavHostController
) {
    fun execute() {
        callback(message, SnackbarDuration.Short, "success")

        val response = model
        val nicknameViewModel = viewModel
        val nickname = nicknameViewModel.nicknameState
        val locations = nicknameViewModel.locationsState

        if (!locations.value.isEmpty()) {
            for (cursor in locations.value) {
                val enrollNumber = response?.getEnrollmentsInfoResponse?.enrollmentNumber

                if (cursor.enrollmentNumber == enrollNumber ) {
                    // Mutates the list entries in place rather than replacing the list.
                    cursor.enrollmentDescription = nickname.value
                }
            }
        }

        val coroutineScope = nicknameViewModel.viewModelScope

        coroutineScope.launch(block = LoadValuesLambda(nicknameViewModel))

        val navValue = navController

        val backStackEntry = navValue.previousBackStackEntry

        if (backStackEntry != null) {
            val savedStateHandle = backStackEntry.savedStateHandle

            if (savedStateHandle != null) {
                // Copies only the enrollment description into the model; a null model stores null
                // under the key.
                val preferenceDataModelCopy = if (response != null) {
                    val getEnrollmentInfoResponse =
                        response.getEnrollmentsInfoResponse.copy(enrollmentDescription = nickname.value)

                    response.copy(getEnrollmentInfoResponse)
                } else {
                    null
                }
                // Set before popBackStack so the previous entry still exists and can read the
                // value on return.
                savedStateHandle.set("preferences", preferenceDataModelCopy)
            }
        }

        navValue.popBackStack()
    }
}
