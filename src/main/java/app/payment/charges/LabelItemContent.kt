/*
 * Composes the whole label-created page inside one lazy list item. It shows the label actions and
 * created dialog and, when allowed, the pickup scheduling entry. It then shows the help card, user
 * state, shipment summary, sign-out button, drop-off dropdown header, divider and main content,
 * all driven by the same page state.
 */
package app.payment.charges

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import app.torrotor.pickupScheduleEntry
import app.torrotor.GetLabelActions as getLabelActions
import app.torrotor.labelCreatedDialog
import app.labelpage.LabelCreatedPageState
import app.labelpage.LabelCreatedPageUserEvents
import app.settings.ui.HelpCard
import app.support.AppConfig
import app.support.PickupsEligibility
import app.support.ThrowableUtils
import com.galberio.mobile.android.navigation.destination.ShipDestination

/**
 * Body of the single item in the label-created list.
 */
@Composable
fun LazyItemScope.LabelItemContent(
    state: LabelCreatedPageState,
    countryState: LabelCreatedPageUserEvents,
    content: Function3<String, SnackbarDuration, String, Unit>,
    isNotEligible: Boolean,
    addressModel: androidx.navigation.NavController,
    isFindDropOffExpanded: androidx.compose.runtime.MutableState<Boolean>
) {
    // uiState may be null; every later read through it is null-safe.
    val labelCreatedState = state.uiState
    // The seventh argument is always true here; the others come straight from the page state.
    getLabelActions(
        labelCreatedState?.shipmentTrackingNumber,
        state.pageMessage,
        state.primaryColor,
        state.secondaryColor,
        state.isVisible,
        state.isEnabled,
        true,
        state.userPreference
    )

    labelCreatedDialog(preference = state.userPreference, viewModel = countryState, errorMessage = labelCreatedState?.shipmentTrackingNumber, showSnackBar = content)
    // Both the configured pickup check and the caller's flag must allow pickups; isNotEligible
    // true always hides the entry.
    val isEligible =
        PickupsEligibility.isSchedulePickupEnabled(
            AppConfig.pickupsConfiguration.value,
            AppConfig.market,
            AppConfig.isPickupFeatureOn.value,
            null
        ) && !isNotEligible
    // Pickup scheduling is only offered for shipments from the US.
    if (labelCreatedState?.shipFrom?.country == "US" && isEligible) {
        // Skipped when uiState or shipFrom is null, since the country check then fails.
        pickupScheduleEntry(
            labelCreatedState?.shipFrom,
            labelCreatedState?.shipmentTrackingNumber,
            countryState,
            state.userPreference
        )
    }
    // The help card gets the truncated class name of the LabelCreatedUI destination companion.
    val name = ThrowableUtils.getTruncatedClassName(ShipDestination.LabelCreatedUI.Companion)
    HelpCard(addressModel,name)
    // These calls run in a fixed order on every composition and share state and the NavController.
    UserDetailsScreens.renderUserState(state)
    showShipmentSummary(state)
    SignOutButton(addressModel, state.userPreference)
    DropdownHeader(isFindDropOffExpanded,state)
    TopDivider()
    LabelCreatedContent(state, countryState)
}
