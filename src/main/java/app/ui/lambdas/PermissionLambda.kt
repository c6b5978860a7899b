/*
 * Handles the outcomes of two permission prompts. CancelDialogLambda reacts to a yes or no answer
 * by launching a coroutine in the captured scope. On yes it also registers the lifecycle observer
 * and then fires the captured intent; on no it removes the observer. PermissionResultLambda reads
 * the map of permission results and acts only on API 33 and above. There it hides the dialog and
 * then routes either to the notification-channel check or straight to home.
 */
package app.ui.lambdas

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import app.activityresult.IntentLauncher
import app.addressbook2.ContactPromptDenyCoroutine
import app.addressbook2.ContactPromptOkCoroutine
import coroutines.CoroutineLauncher
import app.coroutines.CoroutineScope2
import androidx.navigation.NavHostController
import app.sysator.PreferenceViewModel
import app.addressbook.ui.ProfileUiState
import androidx.compose.runtime.MutableState
import kotlin.Unit

class CancelDialogLambda(
    private val scope: CoroutineScope2,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val launcher: IntentLauncher,
    private val intent: Intent,
    private val userProfile: ProfileUiState
) : Function1<Boolean, Unit> {

    override fun invoke(confirmedPermission: Boolean) {
        // A true answer launches ContactPromptOkCoroutine and a false one launches
        // ContactPromptDenyCoroutine. Both go through CoroutineLauncher with the same scope and
        // the same trailing argument.
        if (confirmedPermission) {
            CoroutineLauncher.launch(
                scope,
                null,
                null,
                ContactPromptOkCoroutine(userProfile, null),
                3
            )

            // The observer is added before the intent is launched, so it is already registered
            // when lifecycle events follow the launch.
            lifecycleOwner.lifecycle.addObserver(observer)
            launcher.launch(intent)
        } else {
            // Lifecycle.removeObserver ignores an observer that is not registered, so a deny with
            // no earlier confirm is still a valid call here.
            lifecycleOwner.lifecycle.removeObserver(observer)

            CoroutineLauncher.launch(
                scope,
                null,
                null,
                ContactPromptDenyCoroutine(userProfile, null),
                3
            )
        }
    }
}

class PermissionResultLambda(
    private val showPermissionDialog: MutableState<Boolean>,
    private val context: Context,
    private val navController: NavHostController,
    private val launcher: PreferenceViewModel,
    private val isDeclaredNeverShown: MutableState<Boolean>,
    private val userProfile: String
) : Function1<Map<String, Boolean?>, Unit> {

    override fun invoke(permissions: Map<String, Boolean?>) {

        // Below API 33 the callback does nothing: the dialog flag keeps its value and no
        // navigation happens.
        if (Build.VERSION.SDK_INT >= 33) {

            showPermissionDialog.setValue(false)

            // Only an exact true counts as granted. A missing key, false and null all take the
            // home route.
            if (permissions["android.permission.POST_NOTIFICATIONS"] == true) {
                WelcomeScreens.checkNotificationChannels(
                    context,
                    navController,
                    launcher,
                    isDeclaredNeverShown,
                    userProfile
                )
            } else {
                // Going home skips the notification-channel check, so launcher and
                // isDeclaredNeverShown are not used on this path.
                WelcomeScreens.navigateToHome(
                    navController,
                    userProfile
                )
            }
        }
    }
}
