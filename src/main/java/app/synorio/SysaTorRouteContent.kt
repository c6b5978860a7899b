package app.synorio

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.VisualTransformation
import androidx.navigation.NavHostController
import app.entryfield.ui.unfocusedBorderColor
import app.support.ErrorMessageTables
import app.ui.TextFieldConfig
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.CoreBuilder
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions
import delivery.instructions.GetBrineRenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import sysator.SysaTorViewModel

/**
 * The driver instructions screen's body under its top bar: the package's tracking number, the
 * instructions typed for the driver, then the drop-off place, the gate code and the save and
 * cancel controls (SysaTorScreenKt2), and the save's effects.
 */
@Composable
fun SysaTorContent(
    paddingValues: PaddingValues,
    focusManager: FocusManager,
    driverInstState: GetBrineRenState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: NavHostController,
    viewModel: SysaTorViewModel,
    trackingNumber: String,
    instructions: ShipmentDeliveryInstructions?,
    savedInstruction: String,
    isFromTrackList: Boolean,
    shipmentStatus: Boolean,
    instructionsText: String,
    securityGateCode: String?,
    openBottomSheet: () -> Job,
    scope: CoroutineScope,
    focusRequester: FocusRequester
) {
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        TrackingNumberRow(trackingNumber)
        InstructionsField(viewModel, instructionsText, focusManager)
        val builder = CoreBuilder.Builder<SysaTorViewModel>()
        builder.navController = navController
        builder.navHostController = navController
        builder.viewModel = viewModel
        builder.focusRequester = focusRequester
        SysaTorScreenKt2(
            builder.build(),
            isFromTrackList,
            instructions,
            trackingNumber,
            securityGateCode.orEmpty(),
            viewModel.selectedDropOffLocation.value,
            openBottomSheet,
            scope
        )
    }
    SysaTorEffects(driverInstState, showSnackBar, navController)
    if (driverInstState.error) {
        val context = androidx.compose.ui.platform.LocalContext.current
        androidx.compose.runtime.LaunchedEffect(driverInstState) {
            showSnackBar(ErrorMessageTables.getApiErrorMessage(context, driverInstState.errorCode.orEmpty()), SnackbarDuration.Short, "")
            viewModel.resetSubmitDeliveryState()
        }
    }
}

/** The instructions for the driver; the view model keeps only text its pattern allows. */
@Composable
fun InstructionsField(viewModel: SysaTorViewModel, instructionsText: String, focusManager: FocusManager) {
    val label = stringResource(R.string.driver_instructions_label)
    // The save's prompt (a string id) when there was nothing to save.
    val message = viewModel.selectedOption.value
    OutlinedTextField(
        value = instructionsText,
        onValueChange = viewModel::setPackageInstructions,
        label = { Text(label) },
        isError = message != null,
        supportingText = message?.let { { Text(stringResource(it)) } },
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        colors = OutlinedTextFieldDefaults.colors(unfocusedBorderColor = unfocusedBorderColor()),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(2131165318), vertical = dimensionResource(2131165390))
            .semantics { contentDescription = label }
            .testTag(stringResource(R.string.driver_instructions_text_tag))
    )
}

/** Asks whether to leave with unsaved changes: [onConfirm] leaves, [onDismiss] stays. */
@Composable
fun ExitConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(stringResource(2131825460)) },
        title = { Text(stringResource(2131825461)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(2131820970)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(2131823608)) } }
    )
}

@Composable
fun SectionDivider(modifier: Modifier) {
    HorizontalDivider(modifier = modifier)
}

/** The drop-off place, typed or chosen; [labelRes] names it. */
@Composable
fun DropOffLocationTextField(modifier: Modifier, value: String, labelRes: Int, onValueChange: (String) -> Unit, config: TextFieldConfig) {
    ConfiguredTextField(modifier, value, stringResource(labelRes), onValueChange, config)
}

/** The gate code of the delivery address. */
@Composable
fun SecurityCodeTextField(modifier: Modifier, text: String, onValueChange: (String) -> Unit, config: TextFieldConfig?) {
    ConfiguredTextField(modifier, text, stringResource(2131823245), onValueChange, config)
}

@Composable
private fun ConfiguredTextField(modifier: Modifier, value: String, label: String, onValueChange: (String) -> Unit, config: TextFieldConfig?) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        placeholder = config?.placeholder?.let { { Text(it) } },
        enabled = config?.isEnabled ?: true,
        isError = config?.isError ?: false,
        supportingText = config?.errorText?.takeIf { config.isError }?.let { { Text(it) } },
        visualTransformation = config?.visualTransformation ?: VisualTransformation.None,
        keyboardOptions = config?.keyboardOptions ?: androidx.compose.foundation.text.KeyboardOptions.Default,
        keyboardActions = KeyboardActions(onAny = { config?.onImeAction?.invoke() }),
        trailingIcon = config?.trailingIcon?.let { icon ->
            {
                IconButton(onClick = config.onTrailingIconClick, modifier = Modifier.testTag(config.iconTestTag.orEmpty())) {
                    Icon(painter = icon, contentDescription = config.iconDescription)
                }
            }
        },
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(unfocusedBorderColor = unfocusedBorderColor()),
        modifier = modifier.testTag(config?.testTag.orEmpty())
    )
}

/** After a save: says that the instructions were updated, then goes back to the tracking details. */
suspend fun onSysaTorSaved(
    state: GetBrineRenState,
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context
) {
    showSnackBar(context.getString(R.string.instructionupdated), SnackbarDuration.Short, "")
    navController.popBackStack()
}
