/*
 * Turns the four-argument save callback into a coroutine call to applyEmailToAllEnrollments,
 * combining the values supplied with each call with the screen objects captured when the callback
 * is built.
 */
package app.sylerix

import androidx.compose.material3.SnackbarDuration
import app.sysator.PreferenceViewModel
import app.emailalerts.update.EmailAlertViewModel
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every field is fixed at construction and passed through unchanged, so each save uses the same
 * scope, navigation controller, view models and cleanup flag.
 */
class PreferencesSaveCallback(
    private val scope: CoroutineScope,
    private val viewModel: PreferenceViewModel,
    private val errorHandler: (String, SnackbarDuration, String) -> Unit,
    private val enrollmentKey: String,
    private val navController: androidx.navigation.NavController,
    private val dataModel: PreferencesDataModel,
    private val inputHandler: EmailAlertViewModel,
    private val cleanup: androidx.compose.runtime.MutableState<Boolean>
) : (List<*>, String, List<*>, PreferencesDataModel) -> Unit {

    /**
     * enrollmentNo, emailList and preference come from each call, while dataModel and
     * enrollmentKey come from the fields.
     */
    override fun invoke(deliveryList: List<*>, enrollmentNo: String, emailList: List<*>, preference: PreferencesDataModel) {
        // launch returns at once, so the caller does not wait for the save, and the work stops if
        // scope is cancelled.
        scope.launch {
            applyEmailToAllEnrollments(
                viewModel = viewModel,
                enrollmentNo = enrollmentNo,
                errorHandler = errorHandler,
                enrollmentKey = enrollmentKey,
                navController = navController,
                dataModel = dataModel,
                emailList = emailList,
                inputHandler = inputHandler,
                preference = preference,
                cleanup = cleanup
            )
        }
    }
}
