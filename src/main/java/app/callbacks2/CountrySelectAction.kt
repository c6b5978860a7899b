/*
 * Applies a country choice and then submits the phone form. invoke resolves the display prefix for
 * the selected country code into countryPrefix. It then launches ValidateSubmitLambda, which
 * receives that same state as its emailState and so reads the updated prefix.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import membership.emailedit.PhoneNumberViewModel
import app.dropdown.NotificationTextField
import app.support.AppConfig

internal class CountrySelectAction(
    private val coroutineScope: CoroutineScope,
    private val flag: Boolean,
    private val countryPrefix: MutableState<String>,
    private val countryCode: MutableState<String>,
    private val viewModel: PhoneNumberViewModel,
    private val preferencesModel: PreferencesDataModel?,
    private val navController: androidx.navigation.NavHostController
) : () -> Unit {
    override fun invoke() {
        // When no country in AppConfig.countryList has the selected code, find yields null and
        // that null is passed to getCountryPrefix.
        countryPrefix.value = NotificationTextField.getCountryPrefix(AppConfig.countryList.find {
            it.code == countryCode.value
        })
        coroutineScope.launch(
            block = ValidateSubmitLambda(
                isSave = flag,
                viewModel = viewModel,
                preferencesModel = preferencesModel,
                emailState = countryPrefix,
                navController = navController
            )
        )
    }
}
