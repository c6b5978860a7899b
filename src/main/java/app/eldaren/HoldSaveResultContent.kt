/*
 * Composable content that reports how saving the redirect state turned out. On an error code it
 * shows the localized error as a short "failed" snackbar and stays put. On success it shows the
 * save-success string, launches the redirect analytics hook, calls onDone and opens the user
 * preferences screen.
 */
package app.eldaren

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import selrirel.async.StateHolder
import app.core.SaveObbeDorState
import app.hold.DalleNorAnalytics
import app.support.ErrorMessageTables
import com.galberio.mobile.android.navigation.destination.PreferencesDestination
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import resources.StringResources
import app.util.StringChecks
import androidx.navigation.NavController
internal class HoldSaveResultContent(private val holdState: StateHolder<SaveObbeDorState>, private val context: Context, private val onResult: Function3<String, SnackbarDuration, String, Unit>, private val coroutineScope: CoroutineScope, private val tealiumUtil: DalleNorAnalytics, private val onDone: Function0<Unit>, private val navigator: NavController) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val localComposer = p1
        if (StringChecks.hasError((this.holdState.value as SaveObbeDorState).errorCode)) {
            val localStateHolder = this.holdState
            // The holder's value is cast to SaveObbeDorState, and a cast failure throws
            // ClassCastException.
            val localSaveObbeDorState = localStateHolder.value as SaveObbeDorState
            val localErrorCode = localSaveObbeDorState.errorCode
            // A null error code is looked up as "-1".
            val localString = localErrorCode ?: "-1"
            val localLocalizedErrorMsg = ErrorMessageTables.getLocalizedErrorMessage(this.context, localString)
            this.onResult.invoke(localLocalizedErrorMsg, SnackbarDuration.Short, "failed")
        } else {
            val localCallback4 = this.onResult
            val localLocalizedSuccessMsg = StringResources.getString(localComposer, R.string.validation_common_texts_saveSuccess)
            localCallback4.invoke(localLocalizedSuccessMsg, SnackbarDuration.Short, "success")
            // Passing true selects the redirect save-success tag.
            val localFunction2 = SaveSuccessTrackingLambda(true, this.tealiumUtil)
            CoroutineLauncher.launch(this.coroutineScope, block = localFunction2)
            // onDone runs before navigation starts.
            this.onDone()
            // Its pop-up block is CreateClaimFlowNavigation kind 0, which only sets inclusive. The
            // back stack therefore ends up as it does on the reschedule path.
            val localNavigationOptions = NavigateToPreferencesWithPopUp()
            val localScreen = PreferencesDestination.UserPreferencesScreen
            this.navigator.navigate(localScreen, localNavigationOptions)
        }
    }
}
