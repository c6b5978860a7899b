/*
 * Lays out the delivery instructions screen body as a padded, vertically scrolling column. It
 * holds a header, then either the security gate code section with the save button or a help
 * footer, chosen by the view model's saving flag. A confirmation dialog, given an object built
 * through CoreBuilder, always comes last. Pointer input on the column goes through
 * FocusClearPointerHandler.
 */
package app.synorio

import androidx.navigation.NavHostController
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import coil3.compose.k_2
import com.galberio.mobile.android.core.model.CoreBuilder
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions
import sysator.SysaTorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import delivery.instructions.GetBrineRenState

@Composable
public fun SysaTorColumnContent(
    focusManager: FocusManager,
    state: GetBrineRenState,
    bottomBarContent: (String, SnackbarDuration, String) -> Unit,
    navController: NavHostController,
    viewModel: SysaTorViewModel,
    instructionsText: String,
    deliveryInstructions: ShipmentDeliveryInstructions,
    trackingNumber: String,
    isEnabled: Boolean,
    isVisible: Boolean,
    title: String,
    subtitle: String,
    onAction: () -> Job,
    scope: CoroutineScope,
    focusRequester: FocusRequester,
    paddingValues: PaddingValues,
) {
    // Tapping anywhere outside a field clears the focus
    val columnModifier =
        k_2.c(Modifier)
            .padding(paddingValues)
            .then(V0_2.c)
            .verticalScroll(rememberScrollState())
            .pointerInput(Unit, remember(focusManager) { FocusClearPointerHandler(focusManager) })
    // The modifier applies padding before verticalScroll, so the padding frames the scroll
    // viewport instead of scrolling with the content. remember, keyed on focusManager, keeps one
    // handler instance across recompositions until the focus manager changes.
    Column(
        modifier = columnModifier,
    ) {
        InstructionsHeader(state, bottomBarContent, navController)
        // When true, the column shows the gate code input and the save button. When false, it
        // shows only the help footer. The cast throws if the value is not a Boolean.
        if (((viewModel.isSaving.value as Boolean))) {
            SecurityGateCodeSection(instructionsText)
            SysaTorButton(
                navController,
                viewModel,
                deliveryInstructions,
                trackingNumber,
                bottomBarContent,
                isEnabled,
                isVisible,
            )
        } else {
            HelpFooter()
        }
        // A new builder is created on every composition and receives the nav controller, view
        // model and focus requester before build is called.
        val builder = CoreBuilder.Builder(null)
        builder.navController = navController
        builder.viewModel = viewModel
        builder.focusRequester = focusRequester
        // The dialog is composed whichever branch ran above and receives the same isEnabled flag
        // as the button.
        ConfirmationDialog(
            builder.build(),
            isEnabled,
            deliveryInstructions,
            instructionsText,
            title,
            subtitle,
            onAction,
            scope,
        )
    }
}
