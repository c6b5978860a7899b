/*
 * Runs after an upgrade option is saved. When surePostData is present, it gives the enrollment
 * info back to the previous screen, pops the back stack and shows a short success snackbar; when
 * it is null, nothing happens.
 */
package app.compose.callbacks

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.function.noop.SaveUpgradeOptionState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

class SendPickupSuccessCoroutine(
    val state: SaveUpgradeOptionState,
    val navigator: NavHostController,
    val onResult: (String, SnackbarDuration, String) -> Unit,
    val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val surePost = state.surePostData
        if (surePost != null) {
            // The result is written before the pop so the screen being returned to can read it
            // under this key. With no previous entry, the write is skipped but the pop still runs.
            navigator.previousBackStackEntry?.savedStateHandle?.set(
                "PackageUpgradedEnrollDetails",
                surePost.getEnrollmentsInfoResponse
            )
            navigator.popBackStack()
            val msg = context.getString(R.string.package_upgrade_scheduled)
            onResult(msg, SnackbarDuration.Short, "success")
        }
    }
}
