@file:JvmName("BrineRenScreens")

package app.preferences.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import tracking.AnalyticsTracker
import app.sysator.DeliveryInstructionsViewModel
import app.sysator.PreferenceViewModel
import analytics2.AnalyticsEvent
import tracing.TraceContext
import app.ui.AppButton
import buttons.ButtonStyle
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import app.support.AutomationStrings
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.preferences.brineren.model.BrineRenResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Handles the result of an authorize enrollment request: shows a snackbar with the outcome
 * and, if [enableBackNavigation] is set, navigates back.
 *
 * @param enrollmentResponse The response of the authorize enrollment request.
 * @param navController The [NavController] for handling navigation.
 * @param showSnackBar A function to display a snackbar message.
 * @param message The message shown when the request succeeded.
 * @param enableBackNavigation Whether to navigate back after showing the snackbar.
 */
@Composable
fun AuthorizeEnrollmentScreen(enrollmentResponse: BrineRenResponse, navController: NavController,
                              showSnackBar: (String, SnackbarDuration, String?) -> Unit,
                              message: String, enableBackNavigation: Boolean = true) {
    // Keyed on Unit, so the outcome is handled once per entry into composition; recomposing with a
    // new response does not replay the snackbar or the navigation.
    LaunchedEffect(key1 = Unit) {
        TraceContext.activeTrace?.log("Authorize Enrollment Submitted")
        TraceContext.activeTrace?.flush()
        // A null response or null error list is treated as success; only a non-empty error list
        // takes the failure branch.
        if ((enrollmentResponse.response?.errors?.size ?: 0) > 0) {
            // Only the first error's message is shown, tagged "failed"; any further errors are not
            // surfaced.
            showSnackBar(
                enrollmentResponse.response!!.errors[0].message,
                SnackbarDuration.Short,
                "failed"
            )
            if (enableBackNavigation) navController.popBackStack()
        } else {
            showSnackBar(message, SnackbarDuration.Short, "success")
            // The refresh flag is written to the previous entry before popping, so the screen
            // returned to can read it from its saved state; on failure no flag is set.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "isPrefDataRefreshRequired",
                true
            )
            // With back navigation disabled the caller stays on this screen and must navigate
            // itself.
            if (enableBackNavigation) navController.popBackStack()
        }
    }
}

/**
 * Button that submits the enrollment authorization for [enrollmentNo].
 */
@Composable
fun AuthorizeEnrollmentButton(
    enrollmentNo: String,
    navController: NavHostController,
    enrollmentViewModel: DeliveryInstructionsViewModel,
    primaryValue: String?,
    secondaryValue: String?,
    preferenceViewModel: PreferenceViewModel,
    coroutineScope: CoroutineScope
) {
    // The button's content description is built from an empty string rather than from the visible
    // label.
    val buttonDescription = AutomationStrings.joinWithUnderscore("")
    val buttonText = stringResource(2131821117)
    AppButton(
        buttonText,
        Modifier
            .padding(start = 12.dp, top = 12.dp, end = 12.dp)
            .semantics { contentDescription = buttonDescription }
            .testTag(stringResource(2131825449) + stringResource(2131826242)),
        ButtonStyle.FILLED,
        {
            // Analytics runs in its own coroutine on the passed scope, so the authorize request
            // starts without waiting for tracking to finish.
            coroutineScope.launch { TrackSecurityCodeSaveAction(preferenceViewModel) }
            enrollmentViewModel.authorizeEnrollment(navController, enrollmentNo, primaryValue, secondaryValue)
        },
        painterResource(2131231406),
        accessibilityLabel = AutomationStrings.appendSuffix(stringResource(2131825449), stringResource(2131826252)),
        buttonTestTag = stringResource(2131825449) + stringResource(2131826254)
    )
}

/**
 * Reports the security code save action to analytics.
 *
 * @param preferenceViewModel The view model that manages preference data.
 */
object TrackSecurityCodeSaveAction {
    /**
     * Sends one event to both LanvoTro and, when enabled, the analytics tracker, with the
     * same attributes and name in each.
     */
    suspend operator fun invoke(preferenceViewModel: PreferenceViewModel) {
        val userPreference = preferenceViewModel.userPreferenceRef
        // Check if the screen is in saving mode.
        if (preferenceViewModel.isSaving.value) {
            val attributes = AnalyticsMapper.buildEventAttributes(
                userPreference.value,
                tealiumId = "SysaTor/AddSecurityCode",
                screenName = "Authorize Shipment Release - Save Changes",
                "SysaTor"
            )
            // Sending the save changes event to LanvoTro
            LanvoTro.sendEvent(
                72,
                "Authorize Shipment Release - Save Changes",
                JSONObject(attributes)
            )
            // LanvoTro is always called; the second tracker only when analytics is enabled,
            // and silently skipped if no tracker instance exists.
            if (Analytics.enabled) {
                AnalyticsTracker.TrackerHolder.getInstance()?.track(
                    AnalyticsEvent(
                        "Authorize Shipment Release - Save Changes",
                        attributes
                    )
                )
            }
        } else {
            val attributes = AnalyticsMapper.buildEventAttributes(
                userPreference.value,
                tealiumId = "SysaTor/AddSecurityCode",
                screenName = "Authorize Shipment Release: Unknown User - Save Changes",
                "SysaTor"
            )
            // Sending the unknown user save changes event to LanvoTro
            LanvoTro.sendEvent(
                72,
                "Authorize Shipment Release: Unknown User - Save Changes",
                JSONObject(attributes)
            )
            if (Analytics.enabled) {
                AnalyticsTracker.TrackerHolder.getInstance()?.track(
                    AnalyticsEvent(
                        "Authorize Shipment Release: Unknown User - Save Changes",
                        attributes
                    )
                )
            }
        }
    }
}

@Composable
fun contentColor() = if (DarkThemeChecker.isDarkTheme()) AppColors.contentOnDark else AppColors.contentOnLight

@Composable
fun ConfirmationCheckbox(
    checkBoxState: Boolean,
    text: String,
    black: Boolean,
    onCheckChanged: (Boolean)->Unit,
    viewModel: DeliveryInstructionsViewModel
) {
    // Delegated property: assigning to optionState writes straight into the view model's state, so
    // the choice outlives this composable.
    var optionState by viewModel.optionState
    val checkboxDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821108))
    val textDescription = AutomationStrings.joinWithUnderscore(text)
    // The whole row is the toggle target, so tapping the label flips the box too; the checkbox
    // itself has a null handler to avoid a second, nested click target.
    Row(
        modifier = Modifier
            .padding(start = 12.dp, top = 20.dp, end = 12.dp, bottom = 12.dp)
            .toggleable(
                value = checkBoxState,
                role = Role.Checkbox,
                onValueChange = {
                    optionState = it
                    onCheckChanged(it)
                }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            modifier = Modifier
                .semantics { contentDescription = checkboxDescription }
                .testTag(stringResource(2131821110) + stringResource(2131826244)),
            checked = checkBoxState,
            onCheckedChange = null,
            colors = if(black) CheckboxDefaults.colors(
                uncheckedColor = AppColors.emphasisText
            ) else CheckboxDefaults.colors(
                checkedColor = if(DarkThemeChecker.isDarkTheme()) AppColors.accentOnDark else AppColors.accentOnLight,
                checkmarkColor = AppColors.contentOnDark
            )
        )
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 12.dp)
                .semantics { contentDescription = textDescription }
                .testTag(stringResource(2131821110) + stringResource(2131826271)),
            style = MaterialTheme.typography.titleMedium,
            color = if (!DarkThemeChecker.isDarkTheme() && !black) AppColors.contentOnLight
                else if (DarkThemeChecker.isDarkTheme() && !black) AppColors.labelOnDark
                else AppColors.emphasisText,
        )
    }
}
