/*
 * Builds a Compose screen for choosing a leave-at delivery instruction and reacts to the result of
 * submitting it. SysaTorScreen reads the view model's submit state and passes it to
 * HandleSubmitState, which shows a loading dialog, reports and announces failures, or announces
 * success and navigates away. SysaTorScreen then composes SysaTorContent, which renders the
 * heading, the options dropdown and a status line. The view model is the shared state:
 * SysaTorContent writes the leave-at value and code into it, and each submit outcome resets its
 * submit state. reportSubmitError records a failed submit on the tracing context and restarts the
 * flow trace.
 */
package app.synorio

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import app.support.AutomationStrings
import app.support.ErrorMessageTables
import app.support.Logger2
import app.support.parseDigits
import app.nav.TraceSpan
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import tracing.TraceContext
import app.ui.AlertDialogExtraParams
import app.ui.DeclineDialog
import app.ui.LoadingDialog
import app.ui.theme2.AppColors
import theme.isDarkTheme as isAppInDarkTheme
import reporting.ErrorReporter
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions
import delivery.instructions.SubmitDeliveryState
import sysator.SysaTorViewModel

/**
 * Options come from deliveryInstruction when it is non-null, otherwise from the view model's saved
 * dialog response; when neither yields options, only the heading is shown.
 */
@Composable
fun SysaTorContent(
    viewModel: SysaTorViewModel,
    deliveryInstruction: ShipmentDeliveryInstructions?,
    jsonSelected: String,
    updateCheck: MutableState<Boolean>,
) {
    // The accessibility description is derived from the localized title text, so it follows the
    // device language rather than a fixed tag.
    val headingTestTag = AutomationStrings.joinWithUnderscore(stringResource(id = R.string.leaveAtTitle))
    Text(
        text = stringResource(id = R.string.leaveAtTitle),
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.semiLarge),
                vertical = dimensionResource(id = R.dimen.semiLarge)
            )
            .semantics { contentDescription = headingTestTag }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(id = R.string.leaveAtTitleTag),
                    stringResource(id = R.string.textView)
                )
            ),
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (!isAppInDarkTheme()) AppColors.HeadingLight else AppColors.HeadingDark,
            fontWeight = FontWeight.Bold
        )
    )

    // A non-null deliveryInstruction whose leaveAtOptions is null makes the let return null, so
    // the elvis still falls back to the view model's options.
    val radioOptions = deliveryInstruction?.let { deliveryInstruction.leaveAtOptions }
        ?: viewModel.saveDialogStateAlias.value.brineRenResponse?.response?.deliveryInstructions?.leaveAtOptions

    // Seeds the view model during composition whenever a preselection exists. ifEmpty keeps any
    // value already stored, so recomposition never overwrites a user's pick. Example: stored value
    // "" and jsonSelected "Porch" gives value "Porch" and the id of the option whose value is
    // "Porch", or "" if none matches. With only contactText set and jsonSelected empty, both stay
    // "".
    if (jsonSelected.isNotEmpty() || viewModel.contactText.value.isNotEmpty()) {
        viewModel.setLeaveAtValue(viewModel.leaveAtValueState.value.ifEmpty { jsonSelected })
        viewModel.setLeaveAtCode(viewModel.leaveAtCodeState.value.ifEmpty {
            radioOptions?.firstOrNull { option -> option.value == jsonSelected }?.id ?: ""
        })
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        radioOptions?.let {
            // The preselected option prefers jsonSelected and falls back to contactText. Saving
            // sets updateCheck to true only while no submit response is present yet.
            LeaveAtDropdown(
                options = it,
                viewModel = viewModel,
                optionToBeSelected = jsonSelected.ifEmpty { viewModel.contactText.value },
                onClickSavePackageInstructions = {
                    updateCheck.value = (viewModel.packageInstructionsState.value.response == null)
                },
            )
            // The status line exists only when there are options to pick from.
            AnimatedStatusMessage(selectedInd = viewModel.selectedIndex.value)
        }
    }
}

/**
 * Draws a thin divider whose colour depends on whether the app is in dark theme.
 */
@Composable
fun LoadingIndicator(modifier: Modifier) {
    HorizontalDivider(
        modifier = modifier,
        thickness = dimensionResource(id = R.dimen.xxsmall),
        color = if (isAppInDarkTheme()) AppColors.DividerDark else AppColors.DividerLight
    )
}

/**
 * Resolves every label and test tag, then delegates to DeclineDialog. Both the cancel and dismiss
 * actions route to onDismissClick, so the caller sees only two outcomes.
 */
@Composable
fun ConfirmDialog(
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    val title = stringResource(id = R.string.helpandlegal_ratereview_nothanks)
    val desc = stringResource(id = R.string.settings_yesNo_BackToApp)
    val positive = stringResource(id = R.string.confirm)
    val negative = stringResource(id = R.string.cancel)
    val windowText = stringResource(id = R.string.settings_yesNo_BackToApp)
    val testTagWindow = AutomationStrings.appendSuffix(
        stringResource(id = R.string.declineDialog),
        stringResource(id = R.string.textView)
    )
    val testTagTitle = AutomationStrings.appendSuffix(
        stringResource(id = R.string.declineDialog),
        stringResource(id = R.string.alertpopup)
    )
    val testTagPositive = AutomationStrings.appendSuffix(
        stringResource(id = R.string.confirmTag),
        stringResource(id = R.string.iconButton)
    )
    val testTagNegative = AutomationStrings.appendSuffix(
        stringResource(id = R.string.cancelTag),
        stringResource(id = R.string.iconButton)
    )

    DeclineDialog(
        extraParams = AlertDialogExtraParams(
            title = title,
            desc = desc,
            positive = positive,
            negative = negative,
            windowText = windowText,
            testTagWindow = testTagWindow,
            testTagTitle = testTagTitle,
            testTagPositive = testTagPositive,
            testTagNegative = testTagNegative
        ),
        onConfirmClick = { onConfirmClick() },
        onDismissClick = { onDismissClick() },
        onCancelClick = { onDismissClick() }
    )
}

/**
 * selectedInd is used as a string resource id. Null hides the confirmation row with an animation.
 * Any id shows a tick icon and that message.
 */
@Composable
fun AnimatedStatusMessage(selectedInd: Int?) {
    AnimatedVisibility(visible = selectedInd != null) {
        selectedInd?.let {
            val statusMessage = stringResource(id = it)
            val statusMessageTestTag = AutomationStrings.joinWithUnderscore(statusMessage)
            val descIcon = stringResource(id = R.string.done)
            Row(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.semiLarge),
                        top = dimensionResource(id = R.dimen.default_horizontal_margin),
                        end = dimensionResource(id = R.dimen.semiLarge),
                        bottom = dimensionResource(id = R.dimen.semiLarge)
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Color.Unspecified keeps the drawable's own colours instead of tinting it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_tick_outline_icon),
                    contentDescription = descIcon,
                    modifier = Modifier.testTag(
                        AutomationStrings.appendSuffix(
                            stringResource(id = R.string.doneIconTag),
                            stringResource(id = R.string.imageView)
                        )
                    ),
                    tint = Color.Unspecified
                )
                Text(
                    text = statusMessage,
                    modifier = Modifier
                        .padding(start = dimensionResource(id = R.dimen.default_horizontal_margin))
                        .semantics { contentDescription = statusMessageTestTag }
                        .testTag(
                            AutomationStrings.appendSuffix(
                                stringResource(id = R.string.statusMessageTag),
                                stringResource(id = R.string.textView)
                            )
                        ),
                    color = AppColors.StatusText,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
    }
}

/**
 * showDialog is remembered here and handed to SysaTorContent as updateCheck, where it is only
 * written. HandleSubmitState is composed before the content in the same Column.
 */
@Composable
fun SysaTorScreen(
    navController: NavController,
    sysaTorViewModel: SysaTorViewModel,
    deliveryInstruction: ShipmentDeliveryInstructions?,
    jsonLeaveAtSelected: String,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit,
    isFromNotification: Boolean,
    airFlow: Boolean,
) {
    val showDialog = remember { mutableStateOf(false) }
    val packageInstructionsState =
        sysaTorViewModel.packageInstructionsState.value
    val context = LocalContext.current
    // Resolved during composition because stringResource cannot be called inside the
    // LaunchedEffect coroutines that show the success snackbar.
    val instructionsUpdate = stringResource(id = R.string.instructionupdated)
    Column {
        HandleSubmitState(
            packageInstructionsState, showSnackBar,
            navController, context,
            instructionsUpdate, isFromNotification,
            sysaTorViewModel, airFlow
        )
        SysaTorContent(
            sysaTorViewModel, deliveryInstruction,
            jsonLeaveAtSelected, showDialog
        )
    }
}

/**
 * Branch order matters: loading wins over error, and error wins over any response. A state that is
 * not loading, has no error and has no response renders nothing.
 */
@Composable
fun HandleSubmitState(
    updateSubmitDeliveryState: SubmitDeliveryState,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit,
    navController: NavController,
    context: Context,
    successMsg: String,
    isFromNotification: Boolean,
    viewmodel: SysaTorViewModel,
    airFlow: Boolean,
) {
    when {
        updateSubmitDeliveryState.loading -> {
            // The cancel callback is a no-op, so cancelling the loading dialog changes nothing
            // here.
            LoadingDialog(onCancel = {}
            )
        }

        updateSubmitDeliveryState.error -> {
            // LaunchedEffect(Unit) runs once while this branch stays composed. Resetting the
            // submit state at the end moves the screen out of the branch, so a later error enters
            // it again and runs anew.
            LaunchedEffect(Unit) {
                val errorCode = updateSubmitDeliveryState.errorCode
                reportSubmitError(context, errorCode)
                // A null error code becomes an empty string for the message lookup.
                showSnackBar(
                    ErrorMessageTables.getApiErrorMessage(context, errorCode.orEmpty()),
                    SnackbarDuration.Short,
                    null
                )
                viewmodel.resetSubmitDeliveryState()
            }
        }

        else -> {
            if (updateSubmitDeliveryState.response?.response?.success == true) {
                // Resets first, then announces and navigates. Opening from a notification outside
                // the air flow goes home. Every other case pops back; for example,
                // isFromNotification true with airFlow true pops back.
                LaunchedEffect(Unit) {
                    viewmodel.resetSubmitDeliveryState()
                    showSnackBar(successMsg, SnackbarDuration.Short, null)
                    if (isFromNotification && !airFlow) {
                        navigateHome(navController)
                    } else {
                        navController.popBackStack()
                    }
                }
            } else if (updateSubmitDeliveryState.response != null) {
                LaunchedEffect(Unit) {
                    val errorCode = updateSubmitDeliveryState.errorCode
                    reportSubmitError(context, errorCode)
                    showSnackBar(
                        ErrorMessageTables.getApiErrorMessage(context, errorCode.orEmpty()),
                        SnackbarDuration.Short,
                        null
                    )
                    viewmodel.resetSubmitDeliveryState()
                }
            }
        }
    }
}

// Records the failed submit on a child trace of the current flow, then restarts the flow trace.
fun reportSubmitError(
    context: Context,
    errorCode: String?,
) {
    // A child span is created only when a current flow trace exists and carries a span. Otherwise
    // traceSpan stays null and the span steps below are skipped.
    val parentSpan = TraceContext.current()

    var traceSpan: TraceSpan? = null

    parentSpan?.let { _parentSpan ->
        Logger2.e(
            TraceContext.TAG,
            "Parent Trace = ${_parentSpan.span} Trace Item With Parent = Driver Instructions Request"
        )
        val parent = _parentSpan.span
        if (parent != null) {
            // With tracing disabled or a no-op parent, the shared no-op span is used, so the later
            // calls still run but record nothing.
            traceSpan = if (TraceConfig.enabled.get() && parent !is NoopTraceSpan) {
                TraceFactory.startChild("Driver Instructions Request", parent)
            } else {
                NoopTraceSpan.INSTANCE
            }
        }
    }

    traceSpan?.let { _traceSpan ->
        _traceSpan.setError(
            errorCode?.parseDigits() ?: -1,
            "Driver Instructions Submit Request Error"
        )
    }

    traceSpan?.let { _span ->
        ErrorReporter.report(
            span = _span,
            errorMessage = errorCode?.let {
                // An empty lookup result falls back to "FAILED". A null error code sends a null
                // message.
                ErrorMessageTables.getApiErrorMessage(
                    context,
                    it
                ).ifEmpty { "failed".uppercase() }
            },
            errorType = "Driver Instructions Submit Request Error"
        )
    }

    // The child span is finished before its parent flow trace is ended.
    traceSpan?.finish()

    // Re-reads the current trace, keeps its traceParent, finishes it and starts a fresh "Flow:
    // Driver Instructions" trace under that parent. Later retries are therefore traced in a new
    // flow. A new flow starts even when there was no current trace, with a null parent.
    val currentTrace = TraceContext.current()

    val traceSentryParent = currentTrace?.traceParent

    currentTrace?.finish()

    TraceContext.start(
        "Flow: Driver Instructions",
        traceSentryParent
    )
}
