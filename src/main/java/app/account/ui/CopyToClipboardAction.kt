/*
 * Handles a copy-username tap: it logs a copy event, puts the current user name on the system
 * clipboard, and then runs a ScopedModelAction followed by a short success snackbar. Because it
 * implements () -> Unit, an instance can be passed directly as a click handler.
 */
package app.account.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.quatetor.AnalyticsEvent
import app.quatetor.MembershipRecoveryTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import quatetor.QuateTorSuccessState

internal class CopyToClipboardAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val onCopied: (String, SnackbarDuration, String) -> Unit,
    private val viewModel: QuateTorSuccessState
) : () -> Unit {

    override fun invoke() {
        // The tracking call runs in its own coroutine, so it does not hold up the clipboard write
        // or the snackbar.
        scope.launch {
            MembershipRecoveryTracker.trackEvent(
                AnalyticsEvent.E7_7_11_1_USERNAME_COPY,
                viewModel.userDataPreference.value
            )
        }
        val value = viewModel.userName.value
        val copyAction = ScopedModelAction(
            scope,
            viewModel
        )
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "text" is only the clip's label; the copied content is the user name read above.
        val usernameClip = ClipData.newPlainText("text", value)
        clipboardManager.setPrimaryClip(usernameClip)
        // copyAction runs before onCopied in one coroutine, so the snackbar shows only after
        // copyAction returns, and not at all if it throws.
        scope.launch {
            copyAction()
            onCopied.invoke(
                context.getString(R.string.membership_easy_recover_success_display_username_copy_esnack),
                SnackbarDuration.Short,
                "success"
            )
        }
    }
}
