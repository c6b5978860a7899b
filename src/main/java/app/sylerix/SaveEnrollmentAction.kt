/*
 * Click handler that saves a new alert recipient by returning the entered name and email to the
 * previous screen. It first launches a save-logging coroutine, then validates both inputs. On
 * success, and only when the preferences model has enrollment info with a syleRix list, it stores
 * the pair under userFields in the previous back stack entry and pops back. Invalid input shows
 * the errors instead and stays on the screen.
 */
package app.sylerix

import app.sysator.PreferenceViewModel
import app.emailalerts.update.EmailAlertViewModel
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveEnrollmentAction(
	private val scope: CoroutineScope,
	private val viewModel: EmailAlertViewModel,
	private val preferencesModel: PreferencesDataModel?,
	private val stateHolder: PreferenceViewModel,
	private val navigationHost: androidx.navigation.NavHostController,
) : () -> Unit {
	override fun invoke() {
        val w = EmailNotificationSaveLogger(stateHolder)
        // Launched before validation, so logging runs whether or not the input passes.
        scope.launch(block = w)

        val b = viewModel
        val name = (b.nameInput.value as InputWrapper).value
        val email = (b.emailInput.value as InputWrapper).value
        // A null result means both inputs are valid; any other value is what showErrors displays.
        val u = EmailAlertViewModel.validateInputs(name, email)

        if (u == null) {
            val enrollmentsInfo = preferencesModel?.getEnrollmentsInfoResponse
            if (enrollmentsInfo != null && enrollmentsInfo.syleRix != null) {
                // Stored as name then email; the receiving screen reads an Array<String> under the
                // same key.
                val userFields = arrayOf<String>(
                    (b.nameInput.value as InputWrapper).value,
                    (b.emailInput.value as InputWrapper).value
                )
                val e = navigationHost
                val f = e.previousBackStackEntry
                if (f != null) {
                    val p = f.savedStateHandle
                    if (p != null) {
                        p.set("userFields", userFields)
                    }
                }
                e.popBackStack()
            }
        } else {
            b.showErrors(u)
        }
    }
}
