package app.ui.lambdas

import android.content.Context
import app.sysator.PreferenceViewModel
import androidx.navigation.NavHostController as NavController2
import androidx.compose.runtime.MutableState as MutableState2
/**
 * Stops loading, then checks notification channels and passes flag through as the panel's
 * visibility state.
 */
class ResetFlagRoutine(
    private val loading: MutableState2<Boolean>,
    private val context: Context,
    private val navController: NavController2,
    private val viewModel: PreferenceViewModel,
    private val flag: MutableState2<Boolean>,
    private val name: String,
) {
    suspend fun run() {

            // Loading is turned off before the check, so the indicator is gone whatever the check
            // does.
            loading.value = false
            checkNotificationChannels(
                context = context,
                navController = navController,
                preferenceViewModel = viewModel,
                source = name,
                enrollmentRequested = flag,
            )

    }
}
