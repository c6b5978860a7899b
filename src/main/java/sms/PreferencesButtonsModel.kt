package sms

import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavHostController
import app.flags.PhoneAlertViewModel
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

/**
 * What the text alerts' buttons work on: the view model, the typed [phoneNumber], the saved
 * number ([mobileNumber]) and its country prefix ([initialPrefix]), and the preferences sent.
 */
class PreferencesButtonsModel(
    val viewModel: PhoneAlertViewModel,
    val navController: NavHostController,
    val phoneNumber: String,
    val showSnackBar: (String, SnackbarDuration, String) -> Unit,
    val mobileNumber: String,
    val initialPrefix: String,
    val preferenceData: PreferencesDataModel
) {
    /** Shows or hides the view model's loading state. */
    val toggleLoading: ((Boolean) -> Unit)? = { viewModel.getLoadingState().value = it }

    /** The cancel confirmation dismissed: the screen stays, nothing is being submitted. */
    val onSuccessLambda: () -> Unit = { viewModel.isSubmitting.value = false }
}
