package app.preferences.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.sysator.PreferenceViewModel
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

/**
 * Class responsible for creating a composable lambda function for displaying enrollment updates.
 *
 * @param navController The navigation controller for handling navigation within the app.
 * @param preferenceViewModel The view model managing preference data.
 * @param enrollmentUpdates The result of fetching enrollment updates.
 * @param userPreference The user's preferences data.
 * @param localContext A string passed on to [EnrollmentUpdates].
 */

class BrineRenContentLambda(
    private val navController: NavController?,
    private val preferenceViewModel: PreferenceViewModel,
    private val enrollmentUpdates: EnrollmentUpdatesResponse,
    private val userPreference: PreferencesDataModel,
    private val localContext: String
) {

    /**
     * Invokes the composable lambda function for displaying enrollment updates.
     */
    @Composable
    operator fun invoke() {
        // Calls the EnrollmentUpdates composable function to display enrollment updates.
        EnrollmentUpdates(
            navController = navController,
            preferenceViewModel = preferenceViewModel,
            enrollmentUpdates = enrollmentUpdates,
            userPreference = userPreference,
            localContext
        )
    }
}
