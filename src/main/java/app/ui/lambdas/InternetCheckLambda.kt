/*
 * Waits one second, logs whether the device has a network connection, and then calls
 * navigateToNextScreen with the nav controller, view model, context and current result value.
 * Every branch below passes the same four arguments, so navigation happens whatever the connection
 * or token state.
 */
package app.ui.lambdas

import android.content.Context
import app.nav.Logger2
import app.settings.NotificationListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import androidx.navigation.NavHostController
import network.ConnectivityChecker

internal class InternetCheckLambda(
    val context: Context,
    val viewModel: NotificationListState,
    val navController: NavHostController,
    val result: Ref.ObjectRef<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val timer: Long = 1000
        // delay suspends instead of blocking the thread, and cancelling the calling scope during
        // this second ends the block before any logging or navigation.
        delay(timer)
        val appState: String
        // The connection check here only chooses which log text is sent.
        if (ConnectivityChecker.isConnected(context)) {
            appState = "Application - Internet Connection Available"
            Logger2.startAction(appState).send()
        } else {
            appState = "Application - No Internet Connection Available"
            Logger2.startAction(appState).send()
        }
        if (!ConnectivityChecker.isConnected(context)) {
            navigateToNextScreen(
                navController,
                viewModel,
                context,
                result.element
            )
        } else if (viewModel.hasAccessToken()) {
            navigateToNextScreen(
                navController,
                viewModel,
                context,
                result.element
            )
        } else navigateToNextScreen(
            navController,
            viewModel,
            context,
            result.element
        )
    }
}
