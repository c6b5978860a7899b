/*
 * Builds the Compose pieces of the membership details screen: a confirmation header, an address
 * summary body, and the screen that combines them. MembershipDetailsContent puts
 * AddressSummarySection in the scaffold body and uses the onboarding flag, the enrolled flag and
 * the enrollment data from the user preferences to choose what goes in the bottom bar.
 * ConfirmationSection stands on its own and passes its onConfirm callback to the confirm button
 * built inside the top bar's bottom-bar slot. Each section builds its content descriptions first
 * and then attaches them through semantics and automation tags.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
import androidx.navigation.NavHostController
import theme.isDarkTheme as isDarkMode
import app.ui.theme2.AppColors

@Composable
fun ConfirmationSection(
    onConfirm: () -> Unit
) {
    // Both descriptions come from the same string resources that the visible title and button text
    // use, so the spoken text matches the shown text.
    val topBarContentDescription2831 = buildDynamicContentDescription(R.string.delivery_address_label_with_caps.getStringResource())
    val bottomBarContentDescription2832 = buildDynamicContentDescription(R.string.confirm_text_with_caps.getStringResource())
    Column(modifier = Modifier.sectionTestTags()) {
        // TopBarContent passes the modifier, font, colors and text color into this slot lambda, so
        // the confirm button takes its styling from the top bar instead of setting its own;
        // tapping it calls onConfirm.
        TopBarContent(
            title = R.string.delivery_address_label_with_caps.getStringResource(),
            textContentDescription = topBarContentDescription2831,
            bottomBarContent = { modifier, topBarContentFont, colors, textColor ->
                BottomBarContent(
                    text = R.string.confirm_text_with_caps.getStringResource(),
                    textContentDescription = bottomBarContentDescription2832,
                    modifier = modifier,
                    font = topBarContentFont,
                    colors = colors,
                    textColor = textColor,
                    onClick = onConfirm
                )
            }
        )
        // The divider is drawn below the top bar only in dark theme; in light theme the column
        // holds just the top bar.
        if (isDarkMode()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = R.dimen.acv_divider.getDimensionResource(),
                color = AppColors.darkDivider
            )
        }
    }
}

@Composable
fun AddressSummarySection(
    deliveryAddress: String?,
    isFromOnboarding: Boolean
) {
    // The outer box pads the whole summary, and the inner column scrolls vertically and centres
    // its children, so long address text can still be reached on short screens.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(R.dimen.acv_l_m.getDimensionResource())
    ) {
        Column(
            modifier = Modifier
                .lanvoTroWhitelist()
                .verticalScroll(rememberScrollState())
                .padding(top = 2131165908.getDimensionResource())
                .fillMaxWidth(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            val memberDeliveryAddressStatus2852 = buildDynamicContentDescription("")
            val memberDeliveryAddressChangeCTA2853 = buildDynamicContentDescription(R.string.member_address_change.getStringResource())

            Image(
                painter = R.drawable.checkmark.drawableResId,
                contentDescription = memberDeliveryAddressChangeCTA2853,
                modifier = Modifier.fillMaxWidth(1f)
                    .width(2131165960.getDimensionResource())
                    .height(2131165911.getDimensionResource())
                    .automationTag(
                        R.string.delivery_address_label.getStringResource(),
                        R.string.pims_use_this_address.getStringResource()
                    )
            )
            // The format string takes the address as its argument; a null address is passed to the
            // formatter as an empty string.
            Text(
                text = String.format(2131822088.getStringResource(), deliveryAddress.orEmpty()),
                modifier = Modifier
                    .lanvoTroMask()
                    .padding(top = R.dimen.s_m.getDimensionResource())
                    .semantics {
                        contentDescription = memberDeliveryAddressStatus2852
                    }
                    .textTestTags()
                    .automationTag(2131822089.getStringResource(), 2131826271.getStringResource()),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = 2131165439.getDimensionResource().dpToSp(),
                    lineHeight = 2131165446.getDimensionResource().dpToSp()
                )
            )

            val memberDeliveryAddressLabel2854 = buildDynamicContentDescription(R.string.member_address_label.getStringResource())
            val memberDeliveryAddNewAddressButton2856 = buildDynamicContentDescription(R.string.member_address_label.getStringResource())
            // The label depends on the flow: with isFromOnboarding true it shows the continue
            // text, otherwise the add-address text.
            Text(
                text = if (isFromOnboarding) R.string.continue_text_string.getStringResource() else R.string.member_address_add.getStringResource(),
                modifier = Modifier
                    .padding(top = R.dimen.xs_m.getDimensionResource())
                    .semantics {
                        contentDescription = memberDeliveryAddressLabel2854
                    }
                    .automationTag(memberDeliveryAddNewAddressButton2856, 2131826254.getStringResource()),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = 2131165276.getDimensionResource().dpToSp(),
                    lineHeight = 2131165450.getDimensionResource().dpToSp()
                )
            )
        }
    }
}

@Composable
fun MembershipDetailsContent(
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    userDataPreference: PreferencesDataModel?,
    isFromOnboarding: Boolean,
    deliveryAddress: String?,
    mcEnrolled: Boolean
) {
    // The address summary is the scaffold body and is shown in every case; only the bottom bar
    // changes with the flags below.
    app.acxiom.cdp.ui.core.ScreenScaffold(
        bottomBar = {
            if (!isFromOnboarding || mcEnrolled || userDataPreference?.getSocialNumbersEnrollmentModel()?.status == Constants.SUCCESS_STATUS) {
                // MembershipActions appears when the screen is outside onboarding, when mcEnrolled
                // is true, or when the enrollment model's status equals the success constant; with
                // null preferences only the first two can make it appear.
                MembershipActions(navController, userDataPreference)
            }

            if (mcEnrolled.not() && userDataPreference?.getSocialNumbersEnrollmentModel()?.status == Constants.SUCCESS_STATUS
                && userDataPreference?.getMigratedCustomerMCEnrollment()?.failureReason != null
                && userDataPreference?.getMigratedCustomerMCEnrollment()?.failureReason == Constants.ERROR_UPP_AGE_VALIDATION
            ) {
                // The age error needs all three conditions: mcEnrolled false, a successful
                // enrollment model status, and a migrated-enrollment failure reason equal to the
                // age validation constant. Example: from onboarding, not enrolled, status success
                // and that reason give the actions plus this section.
                AgeValidationErrorSection(navController, userDataPreference)
            } else if (!isFromOnboarding || mcEnrolled) {
                // Otherwise the status section appears outside onboarding or once enrolled; from
                // onboarding with mcEnrolled false and a status that is not success, the bottom
                // bar stays empty.
                MembershipStatusSection(userDataPreference)
            }
        }) {
        AddressSummarySection(deliveryAddress, isFromOnboarding)
    }
}
