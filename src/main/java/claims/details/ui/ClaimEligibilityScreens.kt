/*
 * Renders the claim entry row on a tracking details screen and the dialog and bottom sheet tied to
 * it, and maps tracking data to a requester role. ClaimEligibilityContent keeps its loader flag,
 * error text and ineligibility info in remembered state. It hands those holders to the row's click
 * listener, so whatever the listener writes to them decides on recomposition whether the dialog or
 * sheet appears and whether the row is enabled. Both row composables draw their content through
 * InfoSection, and resolveRequesterRole is a standalone helper that falls back to shipper.
 */
package claims.details.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import app.profile3.ProfileMenuItem
import app.support.AutomationStrings
import app.support.dpToSp
import app.tracking.dco.TrackingDetailsViewModel
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityInfo
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import createclaim.ui.ClaimIneligibilityDialog
import createclaim.ui.MessageBottomSheet

/**
 * Displays the option for additional claims.
 * Tracks the loading state, handles dialog display, and manages claim submission.
 *
 * @param claimNumber The claim number for eligibility check.
 * @param navController Controller for navigation.
 * @param viewModel ViewModel for tracking details.
 * @param trackingNumber The tracking number for the package.
 * @param onResult Callback to return the result.
 */
@Composable
fun ClaimEligibilityContent(
    claimNumber: String,
    navController: NavController,
    viewModel: TrackingDetailsViewModel,
    trackingNumber: String,
    onResult: (ClaimResult?) -> Unit
) {
    // These holders survive recomposition, and the listener below writes to them. The empty error
    // text is never seen, because the sheet is drawn only once its flag is set.
    val showLoader = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val showMessageBottomSheet = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf("") }
    val ineligibilityInfo = remember { mutableStateOf<ClaimIneligibilityInfo?>(null) }
    val context = LocalContext.current

    // The dialog stays up for as long as the info is non-null. Dismissing it sets the info back to
    // null, so the dialog drops out on the next recomposition.
    ineligibilityInfo.value?.let { info ->
        ClaimIneligibilityDialog(
            info = info,
            onDismiss = { ineligibilityInfo.value = null },
            onConfirm = ClaimIneligibilityHandler(ineligibilityInfo, navController, context, claimNumber)
        )
    }

    // The sheet is drawn only while this flag is true.
    if (showMessageBottomSheet.value) {
        MessageBottomSheet.showMessage(
            message = errorMessage.value
        ) {
            // This callback only runs while the flag is true, so toggling it always sets it to
            // false and closes the sheet.
            showMessageBottomSheet.value = !showMessageBottomSheet.value
        }
    }

    // The row is disabled while showLoader is true. The listener gets the same state holders read
    // above, so what it writes drives the enabled state, the dialog and the sheet.
    ProfileMenuItem(
        enabled = !showLoader.value,
        modifier = Modifier.fillMaxWidth(),
        itemListener = submitClaimClick(
            showLoader = showLoader,
            coroutineScope = coroutineScope,
            viewModel = viewModel,
            trackingNumber = trackingNumber,
            onResult = onResult,
            ineligibilityInfo = ineligibilityInfo,
            context = context,
            errorMessage = errorMessage,
            showMessageBottomSheet = showMessageBottomSheet,
            claimNumber = claimNumber,
            navController = navController
        ),
        content = {
            InfoSection(
                titleRes = R.string.additional_claims,
                showDetail = false
            )
        }
    )
}

/**
 * Displays a button for performing additional claim actions.
 *
 * @param onActionButtonClicked Callback to be invoked when the button is clicked.
 */
@Composable
fun ActionButton(onActionButtonClicked: () -> Unit) {
    // This row is always enabled and uses InfoSection's defaults, so it shows the
    // additional-claims title with the detail line under it, unlike ClaimEligibilityContent, which
    // hides the detail.
    ProfileMenuItem(
        enabled = true,
        modifier = Modifier.fillMaxWidth(),
        itemListener = { onActionButtonClicked() },
        content = { InfoSection() }
    )
}

/**
 * Displays an info section with an icon, title, optional detail text and a chevron.
 *
 * @param titleRes Resource ID of the title string.
 * @param showDetail Whether to show the detail text below the title.
 */
@Composable
fun InfoSection(
    @StringRes titleRes: Int = R.string.additional_claims,
    showDetail: Boolean = true
) {
    // Each child below starts its own chain from this empty base rather than sharing one chained
    // modifier, so size and the other calls never leak between siblings.
    val modifier = Modifier
    // SpaceBetween places the icon column first, the text column next and the chevron at the
    // trailing edge.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = modifier.lanvoTroWhitelist()
        ) {
            // The tint is chosen again on each composition, switching between the dark-theme and
            // light-theme colour.
            Icon(
                painter = painterResource(R.drawable.ic_claim_tailgate),
                contentDescription = AutomationStrings.joinWithUnderscore(
                    stringResource(R.string.claim_icon_description)
                ),
                modifier = modifier.size(dimensionResource(R.dimen.info_icon_size)),
                tint = if (DarkThemeChecker.isDarkTheme()) AppColors.onDarkPrimary else AppColors.infoIconTint
            )
        }
        Column(
            modifier = modifier.lanvoTroWhitelist()
        ) {
            Text(
                text = stringResource(titleRes),
                modifier = Modifier.fillMaxWidth(0.9f),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (DarkThemeChecker.isDarkTheme()) AppColors.onDarkPrimary else AppColors.onLightPrimary,
                    fontSize = dpToSp(dimensionResource(R.dimen.title_text_size)),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dpToSp(dimensionResource(R.dimen.title_line_height))
                )
            )

            // Only ActionButton's default path reaches this branch, since ClaimEligibilityContent
            // passes showDetail = false.
            if (showDetail) {
                Text(
                    text = stringResource(R.string.additional_claim_detail),
                    modifier = Modifier
                        .fillMaxWidth(0.9f)
                        .padding(top = dimensionResource(R.dimen.detail_top_padding)),
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (DarkThemeChecker.isDarkTheme()) AppColors.onDarkSecondary else AppColors.onLightSecondary,
                        fontSize = dpToSp(dimensionResource(R.dimen.detail_text_size)),
                        fontWeight = FontWeight.Medium,
                        lineHeight = dpToSp(dimensionResource(R.dimen.info_icon_size))
                    )
                )
            }
        }
        // The chevron's tint uses the same dark/light primary pair as the title, not the info
        // icon's tint.
        Icon(
            painter = painterResource(R.drawable.black_ic_chevron_right),
            contentDescription = AutomationStrings.joinWithUnderscore(
                stringResource(R.string.chevron_icon_description)
            ),
            modifier = modifier.size(dimensionResource(R.dimen.chevron_icon_size)),
            tint = if (DarkThemeChecker.isDarkTheme()) AppColors.onDarkPrimary else AppColors.onLightPrimary
        )
    }
}

// Consignees file as receiver; everyone else, including unknown requesters, as shipper.
fun resolveRequesterRole(trackingInfo: TrackingDetailsModel?): RequesterRole {
    // A missing model resolves to Shipper without reading any flags.
    if (trackingInfo == null) return RequesterRole.Shipper
    // A null options or details object counts as false, so absent data never makes the requester a
    // consignee or shipper.
    val isConsignee = trackingInfo.welviNixOptions?.isConsignee ?: false
    val isShipper = trackingInfo.shipmentDetails?.isShipper ?: false
    // The consignee check comes first, so a model with both flags true resolves to Receiver. With
    // both flags false it reaches else and still resolves to Shipper.
    return when {
        isConsignee -> RequesterRole.Receiver
        isShipper -> RequesterRole.Shipper
        else -> RequesterRole.Shipper
    }
}
