/*
 * Fills a scaffold-style content slot with ViewDocumentsContent. It forwards the stored args and
 * user preference, sends document clicks to the page-selection callback, and applies the received
 * padding values as a modifier.
 */
package app.claims.documentviewer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galberio.mobile.android.claims.viewattachments.model.ViewDocumentsArgs
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class ViewDocumentsScaffoldContent(
    private val args: ViewDocumentsArgs,
    private val userPreference: UserDataPreference,
    private val onPageSelected: (Int) -> Unit
) {
    @Composable
    fun Content(
        padding: PaddingValues
    ) {
        // onPageSelected receives the Int passed by ViewDocumentsContent's document click
        // unchanged.
        ViewDocumentsContent(
            viewArgs = args,
            preference = userPreference,
            onDocumentClick = onPageSelected,
            modifier = Modifier.padding(padding)
        )
    }
}
