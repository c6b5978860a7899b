/*
 * Holds the sign-up sheet's view model, sheet state, navigator, scope, texts and snackbar
 * launcher. When invoked as a composable, it forwards all of them to ShowSignUpActions.
 */
package app.signup3

import androidx.navigation.NavController as m
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import app.emailverification.EmailVerificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Content of the sign-up modal bottom sheet
class ModalBottomSheetContent(
    val viewModel: EmailVerificationViewModel,
    val sheetState: SheetState,
    val navigator: m,
    val scope: CoroutineScope,
    val titleText: String,
    val subtitleText: String,
    val primaryLabel: String,
    val secondaryLabel: String,
    val tertiaryLabel: String,
    val snackbarLauncher: () -> Job
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope
    ) {
        // The enrollment-pending value is read from the view model at each composition rather than
        // stored, and it goes between the secondary and tertiary labels. The column scope is not
        // used.
        ShowSignUpActions(
            viewModel, sheetState, navigator, scope,
            titleText, subtitleText,
            primaryLabel, secondaryLabel,
            viewModel.enrollmentPending,
            tertiaryLabel,
            snackbarLauncher
        )
    }
}
