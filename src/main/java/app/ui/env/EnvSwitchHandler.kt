/*
 * Applies a dialog's environment choice: maps the picked indices to environment names and launches
 * three independent repository updates in the view model's scope, for the VA base URL, the app
 * environment and the proxy state.
 */
package app.ui.env

import androidx.lifecycle.viewModelScope
import app.settings4.FeatureViewModel
import app.support.AppConfig
import app.support.DefaultEnvironment
import app.support.DefaultVAEnvironment
import kotlinx.coroutines.launch

class EnvSwitchHandler(
    private val switchEnvViewModel: FeatureViewModel,
    private val defaultEnv: DefaultEnvironment
) : (Int, Int, Boolean) -> Unit {

    // ================================
    // SWITCH ENVIRONMENT ORCHESTRATOR
    // ================================
    override fun invoke(appEnvIndex: Int, vaEnvIndex: Int, proxyEnvChecked: Boolean) {

        // Indices must fall inside these lists, or the lookups below throw
        // IndexOutOfBoundsException.
        val appEnvironments = DefaultEnvironment.values().toList()
        val vaEnvironments = DefaultVAEnvironment.values().toList()

        // ================================
        // VA BASE URL PERSISTENCE
        // ================================
        val selectedVA = vaEnvironments[vaEnvIndex].name
        // The flag is reset synchronously, before any launched update runs.
        AppConfig.isVAInitialized = false
        switchEnvViewModel.viewModelScope.launch { switchEnvViewModel.updateVABaseUrlInRepository(selectedVA) }

        // ================================
        // APP ENVIRONMENT TRANSITION
        // ================================
        val selectedApp = appEnvironments[appEnvIndex].name
        // True when the current or the chosen environment is PRODUCTION, so switching between two
        // non-production environments is the only case that gives false.
        val requiresFullExit = (defaultEnv == DefaultEnvironment.PRODUCTION ||
                appEnvironments[appEnvIndex] == DefaultEnvironment.PRODUCTION)
        switchEnvViewModel.viewModelScope.launch { switchEnvViewModel.updateEnvInRepositoryKillApp(selectedApp, requiresFullExit) }

        // ================================
        // PROXY STATE SYNC
        // ================================
        val proxyState = if (proxyEnvChecked) "enabled" else "disabled"
        switchEnvViewModel.viewModelScope.launch { switchEnvViewModel.updateCptEnvInRepository(proxyState) }
    }
}
