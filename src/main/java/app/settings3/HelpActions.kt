package app.settings3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import app.support.AppConfig
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import app.support.ExternalLinkOpener
import app.userlogin.flow.LoginViewModel
import biometric.BiometricSettingsViewModel
import kotlinx.coroutines.CoroutineScope

/** A tap on the app settings' help text: on the link, the help pages open in the browser. */
class HelpTextClickAction(
    private val context: Context,
    private val linkText: String,
    private val text: AnnotatedString,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        if (text.getStringAnnotations(linkText, offset, offset).isNotEmpty()) {
            ExternalLinkOpener.open(context, AppConfig.helpUrl + AppConfig.helpPath + AppConfig.helpSuffix)
        }
    }
}

/** The app settings' last item: opens the consent settings, as from the settings (NavigationAction's kind 0). */
class HelpClickAction(private val navController: NavController) : () -> Unit {
    override fun invoke() = navController.navigate(StartUpDestination.ConsentSettingUI(true))
}

/** The biometric setting's switch: [AuthResultHandler]'s biometric branch (type 0). */
@Suppress("UNCHECKED_CAST")
fun SwitchChangeAction(
    checkedState: MutableState<Boolean>,
    settingsViewModel: BiometricSettingsViewModel,
    context: Context?,
    scope: CoroutineScope,
    loginViewModel: LoginViewModel,
): (Boolean) -> Unit = AuthResultHandler(checkedState, settingsViewModel, context, scope, loginViewModel) as (Boolean) -> Unit
