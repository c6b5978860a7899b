/*
 * Composable entry point that resolves a string resource through the held Context on every
 * composition and hands it, with the NavController and user preference, to
 * CancelConfirmationDialog.
 */
package app.home

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class HomeCardContent(
    private val navController: NavController,
    private val context: Context,
    private val userDataPreference: UserDataPreference
) {
    @Composable
    operator fun invoke() {
        val contentText = context.getString(2131824279)
        CancelConfirmationDialog(
            navController,
            contentText,
            userDataPreference
        )
    }
}
