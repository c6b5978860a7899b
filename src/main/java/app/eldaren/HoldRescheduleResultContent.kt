/*
 * Composable content that reports how saving a reschedule turned out. If StringChecks treats the
 * state's error code as an error, it shows the localized error as a short "failed" snackbar.
 * Otherwise it shows the save-success string, launches the reschedule analytics hook, calls onDone
 * and navigates to the user preferences screen. The error path neither calls onDone nor navigates,
 * so the current screen stays.
 */
package app.eldaren

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import app.checkout3.ResourceState
import app.dallenor.reschedule.SaveRescheduleState
import app.hold.DalleNorAnalytics
import app.support.ErrorMessageTables
import com.galberio.mobile.android.navigation.destination.PreferencesDestination
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import resources.StringResources
import app.util.StringChecks
import androidx.navigation.NavController
internal class HoldRescheduleResultContent(private val holdState: ResourceState<SaveRescheduleState>, private val context: Context, private val onResult: Function3<String, SnackbarDuration, String, Unit>, private val coroutineScope: CoroutineScope, private val tealiumUtil: DalleNorAnalytics, private val onDone: Function0<Unit>, private val navigator: NavController) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val localComposer = p1
        if (StringChecks.hasError((this.holdState.value as SaveRescheduleState).errorCode)) {
            val localResourceState = this.holdState
            val localObject = localResourceState.value
            val localErrorCode = localObject.errorCode
            // A null error code is looked up as "-1".
            val localString = localErrorCode ?: "-1"
            val localLocalizedErrorMsg = ErrorMessageTables.getLocalizedErrorMessage(this.context, localString)
            this.onResult.invoke(localLocalizedErrorMsg, SnackbarDuration.Short, "failed")
        } else {
            val localCallback4 = this.onResult
            // The success text is read through the composer, so it comes from string resources
            // rather than the error tables.
            val localLocalizedSuccessMsg = StringResources.getString(localComposer, R.string.validation_common_texts_saveSuccess)
            localCallback4.invoke(localLocalizedSuccessMsg, SnackbarDuration.Short, "success")
            // Passing false selects the reschedule-payment save-success tag.
            val localFunction2 = SaveSuccessTrackingLambda(false, this.tealiumUtil)
            // The hook runs as a coroutine in the given scope, not inside this call.
            CoroutineLauncher.launch(this.coroutineScope, block = localFunction2)
            this.onDone()
            // The pop-up-to is inclusive of any existing preferences entry, so after navigating,
            // only the new preferences screen is left at that point of the back stack.
            val localNavigationOptions = NavigateToPreferences()
            val localScreen = PreferencesDestination.UserPreferencesScreen
            this.navigator.navigate(localScreen, localNavigationOptions)
        }
    }
}
