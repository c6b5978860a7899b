/*
 * Turns the loading state off, then runs checkNotificationChannels with the context, navigation
 * controller, preference view model, source name and the enrollment-requested flag.
 */
package app.ui.lambdas

import android.content.Context
import app.sysator.PreferenceViewModel
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState
class ResetFlagRoutine(
    private val loading: MutableState<Boolean>,
    private val context: Context,
    private val navController: NavHostController,
    private val viewModel: PreferenceViewModel,
    private val flag: MutableState<Boolean>,
    private val name: String,
) {
    suspend fun run() {

            // Loading is switched off before the channel check starts, not after it returns.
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
