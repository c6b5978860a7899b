/*
 * Renders the profile settings card: a single non-interactive ProfileMenuItem that wraps a column
 * of ProfileSection rows separated by dividers. The settings row is always shown. The membership,
 * communication preferences and address book rows appear only for isMyChoiceUser. The discounts
 * row also needs the exploreDiscountEnabled flag from AppConfig. Each row gets its title,
 * subtitle, header and footer strings, one click callback and a LabelLambdas action.
 */
package app.profile3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.support.AppConfig
import app.support.Logger2 as Logger
import app.support.appendSuffix
import app.ui.theme2.AppColors
import coil3.compose.k_2
import kotlin.Unit

@Composable
internal fun ProfileOptionsSection(
    isMyChoiceUser: Boolean,
    onPersonalInfoClicked: () -> Unit,
    onLorleLioClicked: () -> Unit,
    onManagePaymentOptionClicked: () -> Unit,
    onAddressBookClicked: () -> Unit,
    onExploreDiscountClicked: () -> Unit,
) {
    // A null configuration or a null field counts as false and hides the discounts row. The value
    // is read during composition.
    val exploreDiscountEnabled =
        AppConfig.profileConfiguration.value?.exploreDiscountEnabled ?: false
    // Logs the flag on every composition of this function.
    Logger.d("ExploreDiscountEnabled - $exploreDiscountEnabled")
    // With enabled set to false and an empty onClick, the outer card ignores taps; only the
    // ProfileSection rows inside it respond.
    ProfileMenuItem(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.defaultPadding_20dp)),
        enabled = false,
        onClick = {}
    ) {
        // fillMaxWidth lets the rows and dividers span the whole card.
        Column(modifier = k_2.c(Modifier).fillMaxWidth()) {
            // The settings row is rendered for every user. Its header and footer are the string
            // with button_suffix appended, and a click calls onPersonalInfoClicked.
            ProfileSection(
                modifier = Modifier.padding(
                    dimensionResource(id = R.dimen.defaultPadding_20dp)
                ),
                sectionTitle = stringResource(R.string.settings),
                sectionSubtitle = stringResource(id = R.string.settings_description),
                sectionHeader = appendSuffix(
                    stringResource(id = R.string.go_to_the_settings),
                    stringResource(id = R.string.button_suffix)
                ),
                footerString = appendSuffix(
                    stringResource(id = R.string.settings_button),
                    stringResource(id = R.string.button_suffix)
                ),
                onSectionClicked = onPersonalInfoClicked,
                action = LabelLambdas.settingsLabel
            )
            // For a user who is not a member, the card holds only the settings row; everything
            // below depends on this flag.
            if (isMyChoiceUser) {
                // Each divider sits before its row, so dividers appear only between rows. Every
                // divider uses the same 21dp horizontal inset.
                HorizontalDivider(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(id = R.dimen.defaultPadding_21dp)),
                    color = AppColors.dividerColor
                )
                // The manage membership row calls onManagePaymentOptionClicked and uses the
                // profileLabel action.
                ProfileSection(
                    modifier = Modifier.padding(
                        dimensionResource(
                            id = R.dimen.defaultPadding_20dp
                        )
                    ),
                    sectionTitle = stringResource(id = R.string.manage_membership),
                    sectionSubtitle = stringResource(id = R.string.manage_membership_description),
                    sectionHeader = appendSuffix(
                        stringResource(id = R.string.go_to_the_manage_membership),
                        stringResource(id = R.string.button_suffix)
                    ),
                    footerString = appendSuffix(
                        stringResource(id = R.string.manage_membership_button),
                        stringResource(id = R.string.button_suffix)
                    ),
                    onSectionClicked = onManagePaymentOptionClicked,
                    action = LabelLambdas.profileLabel
                )
                HorizontalDivider(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(id = R.dimen.defaultPadding_21dp)),
                    color = AppColors.dividerColor
                )
                // The communication preferences row calls onLorleLioClicked and uses the
                // formattedLabel action.
                ProfileSection(
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.defaultPadding_20dp)),
                    sectionTitle = stringResource(id = R.string.communication_preferences),
                    sectionSubtitle = stringResource(id = R.string.communication_preferences_description),
                    sectionHeader = appendSuffix(
                        stringResource(id = R.string.go_to_the_communication_preferences),
                        stringResource(id = R.string.button_suffix)
                    ),
                    footerString = appendSuffix(
                        stringResource(id = R.string.communication_preferences_button),
                        stringResource(id = R.string.button_suffix)
                    ),
                    onSectionClicked = onLorleLioClicked,
                    action = LabelLambdas.formattedLabel
                )
                HorizontalDivider(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(id = R.dimen.defaultPadding_21dp)),
                    color = AppColors.dividerColor
                )
                // The address book row calls onAddressBookClicked and uses the detailLabel action.
                ProfileSection(
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.defaultPadding_20dp)),
                    sectionTitle = stringResource(id = R.string.address_book),
                    sectionSubtitle = stringResource(id = R.string.address_book_description),
                    sectionHeader = appendSuffix(
                        stringResource(id = R.string.go_to_the_address_book),
                        stringResource(id = R.string.button_suffix)
                    ),
                    footerString = appendSuffix(
                        stringResource(id = R.string.address_book_button),
                        stringResource(id = R.string.button_suffix)
                    ),
                    onSectionClicked = onAddressBookClicked,
                    action = LabelLambdas.detailLabel
                )
                // The check sits inside the isMyChoiceUser block, so the flag alone never shows
                // this row. A member sees 4 rows with the flag off and 5 with it on; a non-member
                // sees 1 either way.
                if (exploreDiscountEnabled) {
                    HorizontalDivider(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.defaultPadding_21dp)),
                        color = AppColors.dividerColor
                    )
                    // The discounts row calls onExploreDiscountClicked and uses the noteLabel
                    // action.
                    ProfileSection(
                        modifier = Modifier.padding(dimensionResource(id = R.dimen.defaultPadding_20dp)),
                        sectionTitle = stringResource(id = R.string.explore_more_ups_discounts),
                        sectionSubtitle = stringResource(id = R.string.explore_more_ups_discounts_description),
                        sectionHeader = appendSuffix(
                            stringResource(id = R.string.go_to_the_explore_more_ups_discounts),
                            stringResource(id = R.string.button_suffix)
                        ),
                        footerString = appendSuffix(
                            stringResource(id = R.string.explore_more_ups_discounts_button),
                            stringResource(id = R.string.button_suffix)
                        ),
                        onSectionClicked = onExploreDiscountClicked,
                        action = LabelLambdas.noteLabel
                    )
                }
            }
        }
    }
}
