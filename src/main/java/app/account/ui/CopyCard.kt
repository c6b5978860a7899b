/*
 * Renders the username row inside a caller's column: a full-width column with small start and end
 * padding passes the current user name and a remembered CopyToClipboardAction to
 * AccountScreens.showUserInfo. Because invoke is an extension on ColumnScope, it can only be
 * called from within a Column's content.
 */
package app.account.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import kotlinx.coroutines.CoroutineScope
import quatetor.QuateTorSuccessState

internal class CopyCard(
    private val context: Context,
    private val scope: CoroutineScope,
    private val content: (String, SnackbarDuration, String) -> Unit,
    private val viewModel: QuateTorSuccessState
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.space_smallest),
                    end = dimensionResource(R.dimen.space_smallest)
                ).fillMaxWidth(1f),
        ) {
            // The action is remembered on all four inputs, so recompositions reuse it until the
            // context, scope, state or callback changes.
            AccountScreens.showUserInfo(viewModel.userName.value, remember(scope, viewModel, context, content) {
                CopyToClipboardAction(context, scope, content, viewModel)
            })
        }
    }
}
