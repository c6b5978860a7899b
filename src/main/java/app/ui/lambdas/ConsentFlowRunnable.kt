package app.ui.lambdas

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.settings.NotificationListState
import app.settings.SaveConsentAction
import app.settings.SaveTimestampAction
import app.settings.ToggleState
import app.support.AppConfig
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import java.util.Date

/** Lambda callback for GDPR state and consent flow. */
class ConsentFlowRunnable(
    val isEnabled: Boolean,
    val scope: kotlinx.coroutines.CoroutineScope,
    val state: NotificationListState,
    val context: Context,
    val toggleState: ToggleState,
    val country: Country,
    val navController: androidx.navigation.NavController
) : () -> Any? {

    /**
     * The branch depends only on isEnabled, which is fixed when the lambda is built.
     */
    override fun invoke() : Any? {
        val isLoading = toggleState.loading  // Get loading flag

        if (isEnabled) {
            // User accepted consent
            AppConfig.consentGiven.value = true
            // The launches are fire-and-forget, so navigation below does not wait for consent or
            // the timestamp to save.
            coroutines.CoroutineLauncher.launch(scope, null, null, TermsContinueTracker(state, null), 3)

            // The device id is resolved on the calling thread before any save is launched.
            val deviceId = state.resolveDeviceId(context)
            AppConfig.deviceId = deviceId

            // Save consent
            coroutines.CoroutineLauncher.launch(toggleState.viewModelScope, null, null, SaveConsentAction(toggleState, null), 3)

            // Save timestamp
            val timestamp = Date().time.toString()
            coroutines.CoroutineLauncher.launch(
                toggleState.viewModelScope,
                null,
                null,
                SaveTimestampAction(toggleState, timestamp, null),
                3
            )

            // Loading is cleared before navigating. The declined path sets it to true instead.
            isLoading.value = false

            // Navigate based on GDPR status
            if (country.isGDPRVisible()) {
                // GDPR countries go to the consent settings screen; all others go to the consent
                // screen.
                navController.navigate(
                    StartUpDestination.ConsentSettingUI(0),
                    StartupNavLambda2(0)
                )
            } else {
                navController.navigate(
                    StartUpDestination.ConsentScreenUI,
                    EnrollmentLambda(0)
                )
            }

        } else {
            // User declined - show dialog
            toggleState.dialogVisible.value = true
            // The dialog and loading flags are both raised; no navigation happens.
            isLoading.value = true
        }

        return Unit
    }
}
