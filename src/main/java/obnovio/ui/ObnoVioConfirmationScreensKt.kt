/*
 * Renders the confirmation screen shown after claim documents are submitted. It switches between
 * uploading, success and failure content according to the phase in the UI state.
 * ObnoVioConfirmationRoute collects that state from the view model, reports each phase change to
 * analytics, swallows back presses while uploading and, on close, hands the state to the view
 * model before popping the back stack. ObnoVioConfirmationScreen wraps the content in a scaffold
 * whose close button follows the upload flag. The phase composables emit their pieces straight
 * into its Column, so the order they are called in is the vertical layout order.
 */
package obnovio.ui

import upload.claims.ObnoVioViewModel as ObnoVioConfirmationViewModel
import analytics.trackConfirmationPhase
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import claims.details.ui.ClaimNumberCard
import cards.UploadFailureNotice
import colors.CeGray
import colors.CeGray8c8c8c
import colors.CeWhite
import com.galberio.mobile.android.R
import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioConfirmationUiState
import com.galberio.mobile.android.claims.adddocuments.model.ConfirmationPhase
import com.galberio.mobile.android.navigation.destination.Destination
import app.ui.AppScaffold
import common.ConfirmationTopBar
import menu.GvClickableRowMenu
import tags.applyStringTag
import androidx.compose.foundation.isSystemInDarkTheme
import app.support.dpToSp

/**
 * Shared by the success and failure claim number cards, so both phases expose the same tag.
 */
private const val CLAIM_NUMBER_TEST_TAG = "add_claim_documents_confirmation_claim_number_card"

@Composable
fun ObnoVioConfirmationScreen(
    state: ObnoVioConfirmationUiState,
    onDone: () -> Unit,
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Closing is only allowed once the upload has finished
    val canClose = !state.isUploading
    // Close enablement follows isUploading alone and is independent of phase, so the two fields
    // must agree for the close button to match the content shown.
    AppScaffold(
        topBar = { ConfirmationTopBar(onClose = onDone, enabled = canClose) },
    ) { padding ->
        Column(modifier = modifier.padding(padding).fillMaxWidth()) {
            // This when covers all three phases. Each branch emits its children directly into this
            // Column without a layout of its own, so they stack top to bottom in call order.
            when (state.phase) {
                ConfirmationPhase.Success -> SuccessContent(state.claimNumber, showSnackbar)
                ConfirmationPhase.Failed -> FailedContent(state, state.claimNumber, showSnackbar)
                ConfirmationPhase.Uploading -> UploadingContent(state)
            }
        }
    }
}

@Composable
fun ObnoVioConfirmationRoute(
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    viewModel: ObnoVioConfirmationViewModel,
) {
    // collectAsState recomposes the route each time the view model's confirmation state emits.
    val uiState by viewModel.confirmationState.collectAsState()
    val userData = viewModel.userDataPreference.value
    // Keyed on phase only, so the effect runs on first composition and again after every phase
    // change, not on other state updates. The empty BackHandler below consumes back presses while
    // enabled and lets them through once isUploading turns false.
    LaunchedEffect(uiState.phase) {
        trackConfirmationPhase(uiState.phase, userData)
    }
    // Back navigation is blocked while documents are uploading
    BackHandler(enabled = uiState.isUploading) {
    }
    // Looked up once per navController. getBackStackEntry throws when no claims details entry is
    // on the back stack, and runCatching turns that into null so closing still works when the
    // screen was reached another way.
    val claimsDetailsEntry = remember(navController) {
        runCatching { navController.getBackStackEntry<Destination.ClaimsDetailsUIScreen>() }.getOrNull()
    }
    // onDone passes the current state and userData to the view model before the back stack is
    // popped.
    ObnoVioConfirmationScreen(
        state = uiState,
        onDone = {
            viewModel.onDone(uiState, userData)
            if (claimsDetailsEntry != null) {
                // Pops down to the claims details destination but keeps it (inclusive = false),
                // removing this screen and any entries above claims details.
                navController.popBackStack(claimsDetailsEntry.destination.id, inclusive = false)
            } else {
                // With no claims details entry on the stack, only the top entry is popped.
                navController.popBackStack()
            }
        },
        showSnackbar = showSnackBar,
    )
}

@Composable
fun UploadingContent(uiState: ObnoVioConfirmationUiState) {
    // Read once and reused for the title colour: white in dark theme, gray otherwise.
    val isDark = isSystemInDarkTheme()
    PhaseIcon(ConfirmationIcon.Uploading)
    Text(
        text = stringResource(R.string.add_claim_documents_confirmation_uploading_title),
        modifier = Modifier.fillMaxWidth().applyStringTag(stringResource(2131826254), stringResource(2131820721)),
        textAlign = TextAlign.Center,
        style =
            MaterialTheme.typography.bodyMedium.copy(
                color = if (isDark) CeWhite else CeGray,
                fontSize = dpToSp(dimensionResource(2131165439)),
                fontWeight = FontWeight.W400,
                lineHeight = dpToSp(dimensionResource(2131165439)),
            ),
    )
    // The progress bar and time text sit between the title and the Done row.
    UploadProgress(uiState)
    // DoneButton is built disabled, so during upload the row is visible but does not respond.
    DoneButton()
}

@Composable
fun SuccessContent(
    claimNumber: String,
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
) {
    val isDark = isSystemInDarkTheme()
    PhaseIcon(ConfirmationIcon.Success)
    Text(
        text = stringResource(R.string.add_claim_documents_confirmation_success_title),
        modifier = Modifier.fillMaxWidth().applyStringTag(stringResource(2131826254), stringResource(2131820720)),
        textAlign = TextAlign.Center,
        style =
            MaterialTheme.typography.bodyMedium.copy(
                color = if (isDark) CeWhite else CeGray,
                fontSize = dpToSp(dimensionResource(2131165439)),
                fontWeight = FontWeight.W400,
                lineHeight = dpToSp(dimensionResource(2131165439)),
            ),
    )
    // In dark theme the message uses a dimmer gray than the title's white, and it has its own font
    // size dimension.
    Text(
        text = stringResource(R.string.add_claim_documents_confirmation_success_message),
        modifier = Modifier.fillMaxWidth().applyStringTag(stringResource(2131826271), stringResource(2131820719)),
        textAlign = TextAlign.Center,
        style =
            MaterialTheme.typography.bodyMedium.copy(
                color = if (isDark) CeGray8c8c8c else CeGray,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165439)),
            ),
    )
    // isNotBlank skips the card for empty or whitespace-only claim numbers, leaving only the icon
    // and the two texts.
    if (claimNumber.isNotBlank()) {
        ClaimNumberCard(
            claimNumber,
            showSnackbar,
            testTag = CLAIM_NUMBER_TEST_TAG,
            snackTag = "obnoVioSnack",
        )
    }
}

@Composable
fun FailedContent(
    uiState: ObnoVioConfirmationUiState,
    claimNumber: String,
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
) {
    val isDark = isSystemInDarkTheme()
    PhaseIcon(ConfirmationIcon.Failed)
    Text(
        text = stringResource(R.string.add_claim_documents_generic_error),
        modifier = Modifier.fillMaxWidth().applyStringTag(stringResource(2131826254), stringResource(2131820714)),
        textAlign = TextAlign.Center,
        style =
            MaterialTheme.typography.bodyMedium.copy(
                color = if (isDark) CeWhite else CeGray,
                fontSize = dpToSp(dimensionResource(2131165439)),
                fontWeight = FontWeight.W400,
                lineHeight = dpToSp(dimensionResource(2131165439)),
            ),
    )
    // The first argument is true only when nothing was uploaded: 0 of 3 gives true, and 2 of 3
    // gives false. The second argument is fixed at false.
    UploadFailureNotice(uiState.uploaded == 0, false)
    // The same blank check as the success phase, with the same card tags.
    if (claimNumber.isNotBlank()) {
        ClaimNumberCard(
            claimNumber,
            showSnackbar,
            testTag = CLAIM_NUMBER_TEST_TAG,
            snackTag = "obnoVioSnack",
        )
    }
}

@Composable
fun PhaseIcon(phase: ConfirmationIcon) {
    // The label sits on the Box rather than on the images, whose own descriptions are null, so
    // each phase is described once. Uploading gets an empty label.
    val iconLabel = when (phase) {
        ConfirmationIcon.Uploading -> ""
        ConfirmationIcon.Success -> stringResource(R.string.success)
        ConfirmationIcon.Failed -> stringResource(R.string.failed)
    }
    Box(
        modifier = Modifier
            .size(dimensionResource(2131165943))
            .semantics { contentDescription = iconLabel }
            .applyStringTag(stringResource(2131826253), stringResource(2131820715)),
        contentAlignment = Alignment.Center,
    ) {
        // One drawable per phase, each filling the fixed-size Box.
        when (phase) {
            ConfirmationIcon.Uploading ->
                Image(painterResource(R.drawable.documents_icon), null, Modifier.fillMaxSize())
            ConfirmationIcon.Success ->
                Image(painterResource(R.drawable.documents_added_icon), null, Modifier.fillMaxSize())
            ConfirmationIcon.Failed ->
                Image(painterResource(R.drawable.documents_cross_done_icon), null, Modifier.fillMaxSize())
        }
    }
}

@Composable
fun UploadProgress(uiState: ObnoVioConfirmationUiState) {
    // Clamps total to at least 1 for the spoken description, so a total of 0 is read out as
    // uploaded of 1, not of 0.
    val total = uiState.total.coerceAtLeast(1)
    val progressDescription = stringResource(
        R.string.add_claim_documents_confirmation_progress_content_description,
        uiState.uploaded,
        total
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(2131166002)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The progress lambda repeats the clamp so the divisor is never zero. Calling toFloat on
        // it makes this a float division: 3 uploaded of 4 gives 0.75, and 0 of 0 gives 0. A
        // gapSize of 0 and an empty stop indicator draw a plain bar with no gap or end marker.
        LinearProgressIndicator(
            progress = { uiState.uploaded / uiState.total.coerceAtLeast(1).toFloat() },
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(2131166002))
                .clip(RoundedCornerShape(dimensionResource(2131165963)))
                .semantics { contentDescription = progressDescription }
                .applyStringTag(stringResource(2131826265), stringResource(2131820717)),
            color = MaterialTheme.colorScheme.secondary,
            trackColor = MaterialTheme.colorScheme.surfaceVariant,
            strokeCap = ProgressIndicatorDefaults.LinearStrokeCap,
            gapSize = 0.dp,
            drawStopIndicator = {},
        )
        // This text is a fixed string; only the bar follows the counts.
        Text(
            text = stringResource(R.string.calculating_time),
            modifier = Modifier.fillMaxWidth().applyStringTag(stringResource(2131826254), stringResource(2131820716)),
            textAlign = TextAlign.Center,
            style =
                MaterialTheme.typography.bodyMedium.copy(
                    color = if (isSystemInDarkTheme()) CeGray8c8c8c else CeGray,
                    fontSize = dpToSp(dimensionResource(2131165862)),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dpToSp(dimensionResource(2131165449)),
                ),
        )
    }
}

@Composable
fun DoneButton() {
    // One tag value shared by the row and its text.
    val tagValue = stringResource(2131820711)
    // With enabled = false and an empty onClick, the row takes no action. Its caller in this file
    // is UploadingContent.
    GvClickableRowMenu(
        modifier = Modifier
            .fillMaxWidth()
            .applyStringTag(stringResource(2131826243), tagValue),
        enabled = false,
        onClick = {
        },
    ) {
        Text(
            text = stringResource(R.string.done),
            modifier = Modifier
                .padding(dimensionResource(2131165318))
                .applyStringTag(stringResource(2131826254), tagValue),
            style =
                MaterialTheme.typography.bodyMedium.copy(
                    color = if (isSystemInDarkTheme()) CeGray8c8c8c else CeGray,
                    fontSize = dpToSp(dimensionResource(2131165862)),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dpToSp(dimensionResource(2131165980)),
                ),
        )
    }
}
