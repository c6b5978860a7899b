/*
 * Builds the account screen body: a box inset by the padding passed in holds a top-start column,
 * which calls four sections in a fixed order. The card section gets the snackbar callback, the
 * scope and the state. The last section gets a remembered DialogButtonAction built from the scope,
 * the state and dimens.
 */
package app.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.payment.card.DialogButtonAction
import app.ui.theme2.LocalPaddings
import kotlinx.coroutines.CoroutineScope
import quatetor.QuateTorSuccessState

internal class ContentLayout(
    private val content: (String, SnackbarDuration, String) -> Unit,
    private val scope: CoroutineScope,
    private val viewModel: QuateTorSuccessState,
    private val dimens: NavHostController
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        Box(
            modifier = Modifier.padding(it),
            contentAlignment = Alignment.TopStart
        ) {
            // The padding is read from the CompositionLocal inside the Box, and the same value is
            // used for both the horizontal and the vertical insets.
            val paddings = LocalPaddings.current
            Column(
                modifier = Modifier.padding(horizontal = paddings.defaultPadding, vertical = paddings.defaultPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                showPasswordHint()
                showCard(
                    content = content,
                    scope = scope,
                    viewModel = viewModel
                )
                showInfoSection()
                // Because remember is keyed on scope, viewModel and dimens, recompositions reuse
                // one DialogButtonAction, and a new one is built only when one of the three
                // changes.
                showActionButton(remember(scope, viewModel, dimens) {
                    DialogButtonAction(scope, viewModel, dimens)
                })
            }
        }
    }

}
