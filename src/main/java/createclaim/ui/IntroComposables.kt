package createclaim.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityInfo
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityNavAction

/*
 * The intro step's smaller parts, written from IntroScreen's calls: the prefilled number, the
 * notices and dialogs, and the signer's name field.
 */

/** The tracking number the flow was opened with, shown read-only. */
@Composable
internal fun trackingNumberSummary(trackingNumber: String, modifier: Modifier?) {
    Column(modifier = (modifier ?: Modifier).fillMaxWidth()) {
        Text(text = stringResource(R.string.tracking_number), style = MaterialTheme.typography.labelMedium)
        Text(text = trackingNumber, style = MaterialTheme.typography.titleMedium)
    }
}

/** Told when the package is one of several of a shipment. */
@Composable
internal fun multiPieceNotice(modifier: Modifier?) {
    OutlinedCard(modifier = (modifier ?: Modifier).fillMaxWidth()) {
        Text(text = stringResource(R.string.claims_multi_piece_notice), modifier = Modifier.padding(12.dp))
    }
}

/**
 * Told when the profile has no phone number, which a claim needs: OK calls [onConfirm], cancel
 * [onCancel], closing the window otherwise [onDismiss].
 */
@Composable
internal fun phoneNumberMissingDialog(onConfirm: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.missing_phone_number)) },
        text = { Text(stringResource(R.string.dialog_phone_number_message)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.ok)) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel)) } },
    )
}

/** Why no claim may be filed on the package, as the eligibility check told it. */
@Composable
internal fun eligibilityErrorDialog(message: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
        text = { Text(message) },
    )
}

/** A field's error, in the theme's error colour. */
@Composable
internal fun errorMessage(message: String, isDark: Boolean, modifier: Modifier?) {
    Text(
        text = message,
        modifier = modifier ?: Modifier,
        color = if (isDark) AppColors.errorDark else AppColors.errorLight,
        style = MaterialTheme.typography.bodySmall,
    )
}

/** The name of who signed for the package, with its error; focus changes and clearing are told. */
@Composable
internal fun signerNameField(
    name: String,
    error: Int?,
    onChange: (String) -> Unit,
    onFocusLost: () -> Unit,
    onClear: () -> Unit,
    onFocused: () -> Unit,
    modifier: Modifier?,
) {
    OutlinedTextField(
        value = name,
        onValueChange = onChange,
        modifier = (modifier ?: Modifier).fillMaxWidth().onFocusChanged { if (it.isFocused) onFocused() else onFocusLost() },
        label = { Text(stringResource(R.string.delivery_signed_by)) },
        trailingIcon = if (name.isEmpty()) null else ({ TextButton(onClick = { onClear(); onChange("") }) { Text("\u2715") } }),
        isError = error != null,
        supportingText = error?.let { { Text(stringResource(it)) } },
        singleLine = true,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
    )
}

/**
 * Why the package is not eligible, as a bottom sheet: its close dismisses it ([onDismiss]), its
 * call to action hands its navigation on ([onLinkClick]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun claimIneligibilityDialog(
    info: ClaimIneligibilityInfo,
    onDismiss: () -> Unit,
    onLinkClick: (ClaimIneligibilityNavAction) -> Unit,
    modifier: Modifier? = null,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, modifier = modifier ?: Modifier) {
        IneligibilitySheetContent(info, theme.isDarkTheme(), onDismiss, scope, sheetState, onLinkClick)
    }
}
