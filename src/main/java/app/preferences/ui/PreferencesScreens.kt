/*
 * Builds the membership details screen in Compose. PreferencesScreen logs a screen-view event and
 * a profile menu view once on entry, dismisses any active snackbar when it leaves composition, and
 * pops the back stack on back press. It passes PreferencesContent to the themed scaffold as its
 * drawn content. It fills the scrolling body with a header, an optional subcategory card, the
 * settings section and, for US delivery addresses, either a premium upgrade card or the membership
 * screen. The choice of analytics event and the choice between those two cards both rest on one
 * showPremiumBanner value, taken from the view model's address check and the enrollment response.
 */
package app.preferences.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.R
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import app.sysator.PreferenceViewModel
import app.moremenu.actions.logProfileMenuView
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.StringAutomation
import app.ui.ShipperDetailsSection
import app.ui.ThemedScaffoldHelper
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import app.util.StringChecks
import coil3.compose.k_2

@Composable
fun PreferencesContent(
    navController: NavController,
    model: PreferencesDataModel?
) {
    Column(modifier = k_2.c(Modifier)) {
        // Shows the not-active address notice. Tapping it navigates with the model as the
        // destination, and a null model makes the tap do nothing.
        ShipperDetailsSection(
            containerIconDrawable = painterResource(R.drawable.vector_address_not_active),
            containerIconDescription = stringResource(R.string.text_addr_not_active),
            addressLine1 = StringAutomation(stringResource(R.string.text_addr_not_active_title)),
            addressLine2 = StringAutomation(stringResource(R.string.text_upd_addr_not_active)),
            errorSubContainerIconDescription = stringResource(R.string.text_addr_icon_after),
            errorSubContainerButtonText = stringResource(R.string.btn_upd_addr),
            onContainerClickDebouncing = {
                model?.let { navController.navigate(it) }
            }
        )
        // The divider is drawn only under a dark theme; in a light theme the column ends at the
        // details section.
        if (
            DarkThemeChecker.isDarkTheme()
        ) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(R.dimen.up_dimens_1dp),
                color = AppColors.dividerColor
            )
        }
    }
}

@Composable
fun PreferencesScreen(
    navController: NavController,
    preferencesViewModel: PreferenceViewModel,
    model: PreferencesDataModel?,
    showSnackBar: (String, String?, Boolean) -> Unit
) {
    // True only when the address is not reported missing and eligibleForUpgrade is exactly true. A
    // null model, response or flag gives false, e.g. eligibleForUpgrade = null yields false.
    val showPremiumBanner =
        preferencesViewModel.isAddressMissing(model).not() && model?.getEnrollmentsInfoResponse?.eligibleForUpgrade == true
    // Keyed on Unit, so this runs once per entry into composition and uses the showPremiumBanner
    // value captured then; recompositions do not log again. The hidden-banner case logs the
    // premium-active event, the shown case the upgrade-available event.
    LaunchedEffect(Unit) {
        val userData = preferencesViewModel.userPreferenceRef.value
        if (showPremiumBanner.not()) {
            Analytics.logEvent(
                "MC Premium - Membership Details - Premium Upgrade Active - Screen",
                AnalyticsMapper.buildScreenViewParams(
                    userData,
                    "MCPremium/MembershipDetails/PremiumUser",
                    "MC Premium - Membership Details - Premium Upgrade Active - Screen",
                    "MCPremium",
                    appMode = null,
                    null
                )
            )
        } else {
            Analytics.logEvent(
                "MC Premium - Membership Details - Premium Upgrade Available - Screen",
                AnalyticsMapper.buildScreenViewParams(
                    userData,
                    "MCPremium/MembershipDetails/BasicUser",
                    "MC Premium - Membership Details - Premium Upgrade Available - Screen",
                    "MCPremium",
                    appMode = null,
                    null
                )
            )
        }
    }
    // The returned result's dispose runs when this screen leaves composition, dismissing any
    // snackbar still showing.
    DisposableEffect(Unit) {
        SnackbarDismissCallback()
    }
    // Read at composition time and passed to the subcategory and premium cards below.
    val userPreference = preferencesViewModel.userPreferenceRef.value
    // Always enabled, so a back press pops this destination from the navigation stack.
    BackHandler(enabled = true) {
        navController.popBackStack()
    }
    // A separate once-per-entry effect logs the profile menu view with the user preference current
    // at that moment.
    LaunchedEffect(Unit) {
        logProfileMenuView(
            preferencesViewModel.userPreferenceRef.value,
            "Profile Menu (known): Membership Details Page"
        )
    }
    // PreferencesContent goes in as drawContent; the content lambda receives the scaffold's
    // padding values as it and applies them to the Box.
    ThemedScaffoldHelper.showThemedScaffold(
        drawContent = {
            PreferencesContent(
                navController = navController,
                model = model
            )
        },
        content = {
            Box(modifier = Modifier.padding(it)) {
                // Scrolls vertically and pads the bottom and both sides; the top spacing comes
                // only from the scaffold padding.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(
                            bottom = dimensionResource(R.dimen.screen_bottom_padding),
                            start = dimensionResource(R.dimen.screen_horizontal_padding),
                            end = dimensionResource(R.dimen.screen_horizontal_padding)
                        )
                ) {
                    MembershipDetailsHeader(navController, model, preferencesViewModel)

                    // The subcategory card needs both a present address and a subcategory with
                    // code 018 in the response; a null model or list reaches hasSubcategory as
                    // null.
                    if (preferencesViewModel.isAddressMissing(model).not()) {
                        val subcategories = model?.subcategoryResponse?.subcategories
                        if (PreferenceViewModel.hasSubcategory("018", subcategories)) {
                            SubcategoryPreferenceCard(navController, model, userPreference)
                        }
                    }

                    // Shown regardless of address or enrollment state, after the header and the
                    // optional card.
                    PreferenceSettingsSection(preferencesViewModel, navController, model, showSnackBar)

                    val enrollmentsInfoResponse =
                        model?.getEnrollmentsInfoResponse

                    // Both cards below appear only for a US delivery address; a null response,
                    // address or country skips them.
                    if (enrollmentsInfoResponse?.deliveryAddress?.country == "US") {
                        if (showPremiumBanner) {
                            // Requires primaryName to be non-null. The trim drops the extra space
                            // when a part is empty, e.g. first "Ana" and last "" give "Ana".
                            val fullName =
                                "${enrollmentsInfoResponse!!.primaryName!!.firstName} ${enrollmentsInfoResponse.primaryName!!.lastName}".trim()
                            // The delivery address is handed on as a JSON string written by
                            // Jackson rather than as an object.
                            val deliveryAddressJson = jacksonObjectMapper()
                                .writeValueAsString(enrollmentsInfoResponse.deliveryAddress)
                            PremiumUpgradeCard(
                                userPreference,
                                navController,
                                fullName,
                                deliveryAddressJson,
                                enrollmentsInfoResponse.locale
                            )
                        } else if (
                            StringChecks.isPresent(
                                enrollmentsInfoResponse!!.deliveryAddress!!.addressLine1
                            )
                        ) {
                            // Reached when the banner is hidden and addressLine1 passes
                            // StringChecks.isPresent; deliveryAddress is non-null here because its
                            // country already matched "US".
                            MembershipScreen(
                                navController = navController,
                                model = model,
                                viewModel = preferencesViewModel
                            )
                        }
                    }
                }
            }
        }
    )
}
