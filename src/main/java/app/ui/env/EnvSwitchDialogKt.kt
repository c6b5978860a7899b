/*
 * Shows the environment switch dialog while the dialog state is true, listing every app and VA
 * environment. Choices go to an EnvSwitchHandler, and dismissing sets the state to false, which
 * drops the dialog on the next recomposition.
 */
package app.ui.env

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.settings4.FeatureViewModel
import app.support.DefaultEnvironment
import app.support.DefaultVAEnvironment
import app.ui.OptionDialogs

@Composable
fun showEnvSwitchDialog(context: Context, dialogState: MutableState<Boolean>,
                        switchEnvViewModel: FeatureViewModel, defaultEnv: DefaultEnvironment,
                        defaultVAEnv: DefaultVAEnvironment) {
    if (dialogState.value) {
        val appEnv = DefaultEnvironment.values().toList()
        val vaEnv = DefaultVAEnvironment.values().toList()
        // Ordinals index the values() lists, so the preselected rows match the current
        // environments.
        val defaultSelectedEnvironment = defaultEnv.ordinal
        val defaultVAEnvironment = defaultVAEnv.ordinal
        val isProxySwitchChecked = switchEnvViewModel.checked.value
        // Kept across recompositions until the view model or the default environment changes.
        val handler = remember(switchEnvViewModel, defaultEnv) { EnvSwitchHandler(switchEnvViewModel, defaultEnv) }
        OptionDialogs.showOptionsDialog(
            context = context,
            appEnv = appEnv,
            vaEnv = vaEnv,
            defaultSelectedEnvironment = defaultSelectedEnvironment,
            defaultVAEnvironment = defaultVAEnvironment,
            envSwitchHandler = handler,
            dialogDismiss = {
                dialogState.value = false
            },
            isProxySwitchChecked = isProxySwitchChecked
        )
    }
}
