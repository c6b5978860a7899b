/*
 * Renders the enrollment part of a preferences screen in Jetpack Compose from a
 * PreferencesDataModel. PreferencesCard is the entry point. It always draws a
 * PreferencesCardContainer, but calls PreferencesContent only when userPreference is positive and
 * the model is non-null. PreferencesContent stacks FeeSection (plan name, expiry text and the
 * options toggle) over EnrollmentStatusSection (description and address), then hands the delivery
 * fields to EnrollmentContent, which draws at most one of a details row, a trial row or the
 * PreviewPreferences row. Text colors follow DarkThemeChecker.isDarkTheme() at composition, and
 * the only remembered mutable state is the open flag in PreferenceOptions.
 */
package app.profile3

import androidx.navigation.NavHostController
import theme.DarkThemeChecker
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme2.AppColors
import app.util.text.isDomesticCode
import app.util.text.isInternationalCode
import app.support.AddressHelper
import app.support.AutomationStrings
import app.support.PreferenceOption
import app.support.dimenToSp
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * Takes no arguments, so it draws the same globe icon and global_searches text wherever it is
 * called; EnrollmentContent calls it whenever enrollmentStatus is not a domestic code. The icon
 * test tag and the text test tag are both built from manage_text and clickable_text, once inline
 * and once through clickableContentDescription.
 */
@Composable
fun PreviewPreferences() {
    val globalSearches = stringResource(R.string.global_searches)
    val globalSearchesContentDescription = AutomationStrings.appendSuffix(globalSearches, "")
    val manageText = stringResource(R.string.manage_text)
    val clickableText = stringResource(R.string.clickable_text)
    val clickableContentDescription = AutomationStrings.appendSuffix(manageText, clickableText)
    IconTextRow(
        icon = painterResource(id = R.drawable.ic_globe),
        iconTestTag = AutomationStrings.appendSuffix(stringResource(R.string.manage_text), stringResource(R.string.clickable_text)),
        text = globalSearches,
        textContentDesc = globalSearchesContentDescription,
        textTestTag = clickableContentDescription,
        colorFilter2 = if (DarkThemeChecker.isDarkTheme()) AppColors.darkPrimary else AppColors.lightIcon,
    )
}

/**
 * Chooses its output from four inputs. A non-domestic enrollmentStatus gives PreviewPreferences. A
 * domestic status with a country other than "US" or an empty addressLine1 gives nothing. A
 * domestic status, "US", a non-empty address and an international-code feeType gives
 * EnrollmentDetails. The same inputs with a non-international feeType give the trial row only when
 * expiry is near and autoRenewal is false. deliveryCountry and deliveryAddressLine1 arrive already
 * defaulted by PreferencesContent.
 */
@Composable
fun EnrollmentContent(
    uiModel: PreferencesDataModel,
    navController: NavHostController,
    userDataPreference: UserDataPreference?,
    deliveryCountry: String,
    deliveryAddressLine1: String,
) {
    val enrollmentInfo = uiModel.getEnrollmentsInfoResponse
    val isDomestic = enrollmentInfo.enrollmentStatus.isDomesticCode()
    val isMember = enrollmentInfo.feeType.isInternationalCode()
    // The remembered scope is used only by the trial row's click, which passes it on to
    // ActionButtonContent.
    val coroutineScope = rememberCoroutineScope()
    if (isDomestic) {
        // The comparison is exact and case-sensitive. Because the caller maps a null country to
        // "US" and a null address line to "", a missing country still passes this check but a
        // missing address line fails it.
        if (deliveryCountry == "US" && deliveryAddressLine1.length > 0) {
            if (isMember) {
                EnrollmentDetails(navController, enrollmentInfo, userDataPreference)
            } else {
                // expirationDate must match MM/dd/yyyy, with two-digit month and day. Any other
                // shape makes LocalDate.parse throw DateTimeParseException while this composable
                // is being composed.
                val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
                val expiration = LocalDate.parse(enrollmentInfo.expirationDate, formatter)
                val today = LocalDate.now()
                // DAYS.between counts whole days from today to the expiration, and the count is
                // negative once the date has passed. An expiration 30 days ahead gives 30 and
                // shows the row, 31 days ahead gives 31 and hides it, and yesterday gives -1 and
                // shows it. LocalDate.now() uses the system default zone and is only read again
                // when this composable recomposes.
                val daysUntilExpiry = ChronoUnit.DAYS.between(today, expiration)
                val freePremiumTrialText = stringResource(R.string.free_premium_trial)
                // Both conditions must hold: autoRenewal set to true hides the row however close
                // the expiration is.
                if (daysUntilExpiry <= 30L && !enrollmentInfo.autoRenewal) {
                    // The divider is drawn only together with the trial row, so no separator
                    // appears when the row is hidden.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(1.0F),
                        thickness = dimensionResource(id = R.dimen.dimen_8),
                        color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkDivider else AppColors.lightDivider,
                    )
                    // clickable comes before padding, so the top and bottom padding is part of the
                    // tappable area.
                    Row(
                        modifier = Modifier
                            .clickable(onClick = {
                                ActionButtonContent(
                                    coroutineScope,
                                    navController,
                                    uiModel,
                                    enrollmentInfo,
                                    userDataPreference,
                                )
                            })
                            .padding(
                                top = dimensionResource(id = R.dimen.dimen_16),
                                bottom = dimensionResource(id = R.dimen.dimen_16),
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // freePremiumTrialText is read once above and reused here as the title's
                        // semantic description and inside the icon's test tag, so all three stay
                        // in step with the same resource.
                        Column(
                            modifier = Modifier.padding(
                                start = dimensionResource(id = R.dimen.dimen_20),
                            ),
                        ) {
                            Text(
                                text = stringResource(R.string.free_premium_trial),
                                modifier = Modifier
                                    .semantics { contentDescription = freePremiumTrialText }
                                    .testTag(
                                        AutomationStrings.appendSuffix(
                                            stringResource(R.string.free_premium_trial_label),
                                            stringResource(R.string.text_label),
                                        ),
                                    ),
                                style = MaterialTheme.typography.titleMedium.copy(
                                    color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkPrimary else AppColors.lightPrimary,
                                    fontSize = dimenToSp(dimensionResource(id = R.dimen.font_size_body)),
                                    fontWeight = FontWeight.Medium,
                                    lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_body)),
                                ),
                            )
                            Text(
                                text = stringResource(R.string.free_premium_trial_subtitle),
                                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dimen_4)),
                                style = MaterialTheme.typography.titleMedium.copy(
                                    color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkSecondary else AppColors.lightSecondary,
                                    fontSize = dimenToSp(dimensionResource(id = R.dimen.font_size_body)),
                                    fontWeight = FontWeight.Medium,
                                    lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_body)),
                                ),
                            )
                        }
                        // The weighted column takes all the width left over after the text column.
                        // The icon's own align(Alignment.End) overrides the column's Start
                        // alignment and pins the icon to the right edge.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .weight(weight = 1.0F, fill = true)
                                .padding(end = dimensionResource(id = R.dimen.trailing_padding)),
                        ) {
                            // The icon test tag is free_premium_trial plus icon_suffix, combined
                            // with icon_label.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_edit_pen),
                                contentDescription = AutomationStrings.joinWithUnderscore(""),
                                modifier = Modifier
                                    .align(Alignment.End)
                                    .testTag(
                                        AutomationStrings.appendSuffix(
                                            freePremiumTrialText + stringResource(R.string.icon_suffix),
                                            stringResource(R.string.icon_label),
                                        ),
                                    ),
                                tint = if (DarkThemeChecker.isDarkTheme()) AppColors.darkPrimary else AppColors.lightPrimary,
                            )
                        }
                    }
                }
            }
        }
    } else {
        // Reached only when enrollmentStatus is not a domestic code; the country and address
        // inputs are not consulted on this path.
        PreviewPreferences()
    }
}

/**
 * colorFilter2 tints only the icon, while the text color comes from the theme. The row is padded
 * on the start, end and bottom sides but not the top, and each of the three test and description
 * strings is supplied by the caller.
 */
@Composable
fun IconTextRow(
    icon: Painter,
    iconTestTag: String,
    text: String,
    textContentDesc: String,
    textTestTag: String,
    colorFilter2: Color,
) {
    Row(
        modifier = coil3.compose.k_2.c(
            Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_16),
                    end = dimensionResource(id = R.dimen.dimen_16),
                    bottom = dimensionResource(id = R.dimen.dimen_16),
                ),
        ),
    ) {
        // The icon carries icon_padding on its end, and the text adds dimen_16 on its start, so
        // the gap between them is the sum of the two.
        Icon(
            painter = icon,
            contentDescription = AutomationStrings.joinWithUnderscore(""),
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.icon_padding),
                    end = dimensionResource(id = R.dimen.icon_padding),
                )
                .testTag(iconTestTag),
            tint = colorFilter2,
        )
        // Uses line_height_small where most body texts in this file use line_height_body.
        androidx.compose.material3.Text(
            text = text,
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_16),
                    top = dimensionResource(id = R.dimen.text_top_padding),
                    end = dimensionResource(id = R.dimen.dimen_16),
                )
                .semantics { contentDescription = textContentDesc }
                .testTag(textTestTag),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkPrimary else AppColors.lightPrimary,
                fontSize = dimenToSp(dimensionResource(id = R.dimen.font_size_body)),
                fontWeight = FontWeight.Medium,
                lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_small)),
            ),
        )
    }
}

/**
 * Makes the fee and status column clickable only when feeType is an international code and
 * enrollmentStatus is a domestic code. For example, with both true, a tap anywhere in that column
 * calls onMemberShipCardClicked; with either one false, the column ignores taps. Both modifier
 * branches share the same width and padding, so the layout does not shift between the two cases.
 * EnrollmentContent is drawn outside the column and is never part of that tap area.
 */
@Composable
fun PreferencesContent(
    preferencesData: PreferencesDataModel,
    userPreference: Int,
    userDataPreference: UserDataPreference?,
    isAddressPresent: Boolean,
    navController: NavHostController,
    onPreferenceOptionClicked: (PreferenceOption) -> Unit,
    onMemberShipCardClicked: () -> Unit,
) {
    val enrollmentInfo = preferencesData.getEnrollmentsInfoResponse

    val isMember = enrollmentInfo.feeType.isInternationalCode()
    val isDomestic = enrollmentInfo.enrollmentStatus.isDomesticCode()

    // clickable is placed before padding, so the 16dp start, top and end padding is inside the
    // touch area.
    val clickableModifier = if (isMember && isDomestic) {
        Modifier
            .clickable(onClick = { onMemberShipCardClicked() })
            .fillMaxWidth(1.0F)
            .padding(
                start = dimensionResource(id = R.dimen.dimen_16),
                top = dimensionResource(id = R.dimen.dimen_16),
                end = dimensionResource(id = R.dimen.dimen_16),
            )
    } else {
        Modifier
            .fillMaxWidth(1.0F)
            .padding(
                start = dimensionResource(id = R.dimen.dimen_16),
                top = dimensionResource(id = R.dimen.dimen_16),
                end = dimensionResource(id = R.dimen.dimen_16),
            )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = clickableModifier,
    ) {
        FeeSection(enrollmentInfo, userPreference, userDataPreference, onPreferenceOptionClicked)
        EnrollmentStatusSection(preferencesData, isAddressPresent)
    }
    // Defaults feed EnrollmentContent's checks. A null country becomes "US" and a null
    // addressLine1 becomes "", so with both null the country check passes and the address check
    // fails.
    val deliveryCountry = preferencesData.getEnrollmentsInfoResponse.deliveryAddress.country ?: "US"
    val deliveryAddressLine1 = preferencesData.getEnrollmentsInfoResponse.deliveryAddress.addressLine1 ?: ""
    EnrollmentContent(preferencesData, navController, userDataPreference, deliveryCountry, deliveryAddressLine1)
}

/**
 * Shows the "here" string resource. Its content description is built from that same text, and its
 * test tag from fee_info_label and text_label.
 */
@Composable
fun FeeInfoLink() {
    val link = stringResource(R.string.here)
    val linkContentDesc = AutomationStrings.joinWithUnderscore(link)
    val linkTestTag = AutomationStrings.appendSuffix(
        stringResource(R.string.fee_info_label),
        stringResource(R.string.text_label),
    )
    val textStyle = MaterialTheme.typography.titleMedium.copy(
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkPrimary else AppColors.lightPrimary,
        fontSize = dimenToSp(dimensionResource(id = R.dimen.font_size_body)),
        fontWeight = FontWeight.Medium,
        lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_body)),
    )
    Text(
        text = link,
        modifier = coil3.compose.k_2.b(Modifier)
            .semantics { contentDescription = linkContentDesc }
            .testTag(linkTestTag),
        style = textStyle,
    )
}

/**
 * Draws a divider and then a full-width row. Each tap builds a new PremiumUpgradeAction from the
 * scope, navController, enrollment info and user preference, then invokes it at once. SpaceBetween
 * puts the FeeInfoLink/RenewalLink column at the start and ProfileIcon at the end.
 */
@Composable
fun EnrollmentDetails(
    navController: NavHostController,
    enrollmentInformation: GetEnrollmentsInfoResponse,
    userDataPreference: UserDataPreference?,
) {
    // rememberCoroutineScope ties this scope to the composable's time in composition, and Compose
    // cancels it when EnrollmentDetails leaves.
    val coroutineScope = rememberCoroutineScope()

    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(1.0F),
        thickness = dimensionResource(id = R.dimen.dimen_8),
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkDivider else AppColors.lightDivider,
    )

    // clickable comes before fillMaxWidth and padding, so the whole padded width takes taps.
    Row(
        modifier = Modifier
            .clickable(onClick = {
                PremiumUpgradeAction(coroutineScope, navController, enrollmentInformation, userDataPreference).invoke()
            })
            .fillMaxWidth(1.0F)
            .padding(dimensionResource(id = R.dimen.dimen_16)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            FeeInfoLink()
            RenewalLink()
        }

        ProfileIcon(
            Modifier.padding(horizontal = dimensionResource(id = R.dimen.dimen_6)),
            stringResource(R.string.global_preferences),
        )
    }
}

/**
 * Shows the same free_premium_trial_subtitle text as the trial row's second line. Its test tag
 * pairs fee_info_label with renewal_label, which keeps it apart from FeeInfoLink's
 * fee_info_label/text_label tag.
 */
@Composable
fun RenewalLink() {
    val text = stringResource(R.string.free_premium_trial_subtitle)
    val joined = AutomationStrings.joinWithUnderscore(text)
    val renewalTestTag = AutomationStrings.appendSuffix(
        stringResource(R.string.fee_info_label),
        stringResource(R.string.renewal_label),
    )
    val textStyle = MaterialTheme.typography.titleMedium.copy(
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkSecondary else AppColors.lightSecondary,
        fontSize = dimenToSp(dimensionResource(id = R.dimen.font_size_body)),
        fontWeight = FontWeight.Medium,
        lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_body)),
    )
    Text(
        text = text,
        modifier = coil3.compose.k_2.b(Modifier.padding(top = dimensionResource(id = R.dimen.dimen_4)))
            .semantics { contentDescription = joined }
            .testTag(renewalTestTag),
        style = textStyle,
    )
}

/**
 * The weighted column takes the remaining width, so ProfileIcon sits at the end of the row; the
 * icon appears only for a domestic enrollmentStatus. A null addressLine1 skips AddressText
 * entirely. An empty one still calls AddressText, which then repeats the description.
 */
@Composable
fun EnrollmentStatusSection(
    uiModel: PreferencesDataModel,
    isAddressPresent: Boolean,
) {
    val enrollmentInfo = uiModel.getEnrollmentsInfoResponse
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(weight = 1.0F, fill = true)) {
            DescriptionText(enrollmentInfo.enrollmentDescription)
            val deliveryAddressLine1 = enrollmentInfo.deliveryAddress.addressLine1
            if (deliveryAddressLine1 != null) {
                AddressText(enrollmentInfo, deliveryAddressLine1, isAddressPresent)
            }
        }
        // Reads the same response object as enrollmentInfo, through uiModel.
        if (uiModel.getEnrollmentsInfoResponse.enrollmentStatus.isDomesticCode()) {
            ProfileIcon(
                Modifier.padding(horizontal = dimensionResource(id = R.dimen.dimen_6)),
                stringResource(R.string.global_preferences),
            )
        }
    }
}

/**
 * Shows content as given. Its content description is built from that same string, and its test tag
 * from description_label and clickable_text, regardless of content.
 */
@Composable
fun DescriptionText(content: String) {
    val contentDesc = AutomationStrings.joinWithUnderscore(content)
    val textStyle = MaterialTheme.typography.titleMedium.copy(
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkPrimary else AppColors.lightPrimary,
        fontSize = dimenToSp(dimensionResource(id = R.dimen.font_size_body)),
        fontWeight = FontWeight.Medium,
        lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_body)),
    )
    Text(
        text = content,
        modifier = coil3.compose.k_2.b(Modifier)
            .padding(
                end = dimensionResource(id = R.dimen.dimen_3),
                bottom = dimensionResource(id = R.dimen.dimen_3),
            )
            .semantics { contentDescription = contentDesc }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(R.string.description_label),
                    stringResource(R.string.clickable_text),
                ),
            ),
        style = textStyle,
    )
}

/**
 * The Int parameter modifier is passed unchanged to PreferenceOptions as its userPreference. The
 * row places PreferenceMenus, a weighted column with the plan and expiry texts, and the options
 * toggle in that order.
 */
@Composable
fun FeeSection(
    it: GetEnrollmentsInfoResponse,
    modifier: Int,
    userDataPreference: UserDataPreference?,
    onPreferenceOptionClick: (PreferenceOption) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(1.0F),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PreferenceMenus()
        Column(
            modifier = Modifier
                .weight(weight = 1.0F, fill = true)
                .padding(bottom = dimensionResource(id = R.dimen.dimen_20)),
        ) {
            FeeTypeText(it.feeType)
            // This is a literal comparison with "02", separate from the isInternationalCode()
            // check that PreferencesContent and EnrollmentContent use for their own isMember.
            val isMember = it.feeType == "02"
            if (isMember) {
                ExpirationText(it)
            }
        }
        PreferenceOptions(it, modifier, userDataPreference, onPreferenceOptionClick)
    }
}

/**
 * expirationDate is passed unparsed as the format argument of either resource, with autoRenewal
 * choosing the resource. This text sets no test tag or semantic description.
 */
@Composable
fun ExpirationText(it: GetEnrollmentsInfoResponse) {
    val content = if (it.autoRenewal) {
        stringResource(R.string.auto_renew_text, it.expirationDate)
    } else {
        stringResource(R.string.does_not_auto_renew, it.expirationDate)
    }
    Text(
        text = content,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkSecondary else AppColors.lightSecondary,
            fontSize = dimenToSp(dimensionResource(id = R.dimen.font_size_body)),
            fontWeight = FontWeight.Medium,
            lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_small)),
        ),
    )
}

/**
 * A null feeType, or any value other than exactly "02", selects basic_plan. It uses the title font
 * size and line height, unlike the body-sized texts around it.
 */
@Composable
fun FeeTypeText(feeType: String?) {
    val planName = if (feeType == "02") {
        stringResource(R.string.member_plan)
    } else {
        stringResource(R.string.basic_plan)
    }
    val contentDesc = AutomationStrings.joinWithUnderscore(planName)
    val textStyle = MaterialTheme.typography.titleMedium.copy(
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkPrimary else AppColors.lightPrimary,
        fontSize = dimenToSp(dimensionResource(id = R.dimen.font_size_title)),
        fontWeight = FontWeight.Medium,
        lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_title)),
    )
    Text(
        text = planName,
        modifier = coil3.compose.k_2.c(Modifier)
            .semantics { contentDescription = contentDesc }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(R.string.locator_fee_type_text),
                    stringResource(R.string.clickable_text),
                ),
            ),
        style = textStyle,
    )
}

/**
 * A non-empty addressLine1 is shown through AddressHelper.formatAddress on the whole
 * deliveryAddress, passing false, isAddressPresent and the current Context. An empty one falls
 * back to enrollmentDescription, which DescriptionText has already shown just above.
 */
@Composable
fun AddressText(
    enrollmentInfo: GetEnrollmentsInfoResponse,
    addressLine1: String,
    isAddressPresent: Boolean,
) {
    val context = LocalContext.current
    val text = if (addressLine1.length > 0) {
        AddressHelper.formatAddress(enrollmentInfo.deliveryAddress, false, isAddressPresent, context)
    } else {
        enrollmentInfo.enrollmentDescription
    }
    val contentDesc = AutomationStrings.joinWithUnderscore(text)
    val textStyle = MaterialTheme.typography.titleMedium.copy(
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkSecondary else AppColors.lightSecondary,
        fontSize = dimenToSp(dimensionResource(id = R.dimen.font_size_body)),
        fontWeight = FontWeight.Medium,
        lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_body)),
    )
    Text(
        text = text,
        modifier = coil3.compose.k_2.b(Modifier)
            .padding(
                end = dimensionResource(id = R.dimen.dimen_16),
                bottom = dimensionResource(id = R.dimen.dimen_16),
            )
            .semantics { contentDescription = contentDesc }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(R.string.preference_address),
                    stringResource(R.string.clickable_text),
                ),
            ),
        style = textStyle,
    )
}

/**
 * feeType is null when uiModel is null. subTitle is false only for "03" or "01", so "02" gives
 * true and a null feeType also gives true. The container is always drawn. Its content column stays
 * empty unless userPreference is above zero and uiModel is non-null, so a userPreference of 0 with
 * a valid model shows an empty card.
 */
@Composable
fun PreferencesCard(
    uiModel: PreferencesDataModel?,
    userDataPreference: UserDataPreference?,
    isAddressPresent: Boolean,
    userPreference: Int,
    navController: NavHostController,
    onMemberShipCardClicked: () -> Unit,
    onPreferenceOptionClicked: (PreferenceOption) -> Unit,
) {
    // The string built from global_preferences and global_enrollment is passed as title, while the
    // formatted card_view_title_format text is passed as accessibilityOutboundLabel.
    val cardTestTag = AutomationStrings.appendSuffix(
        stringResource(id = R.string.global_preferences),
        stringResource(id = R.string.global_enrollment),
    )
    val cardTitle =
        stringResource(R.string.card_view_title_format, stringResource(R.string.program_name))
    val feeTypeEnrollmentInfo = uiModel?.getEnrollmentsInfoResponse
    val feeType = feeTypeEnrollmentInfo?.feeType
    PreferencesCardContainer(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = R.dimen.dimen_16),
            ),
        subTitle = !(feeType == "03" || feeType == "01"),
        title = cardTestTag,
        accessibilityOutboundLabel = cardTitle,
        semantics = {
            onMemberShipCardClicked()
        },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                if (userPreference > 0) {
                    if (uiModel != null) {
                        PreferencesContent(
                            preferencesData = uiModel,
                            userPreference = userPreference,
                            userDataPreference = userDataPreference,
                            isAddressPresent = isAddressPresent,
                            navController = navController,
                            onPreferenceOptionClicked = onPreferenceOptionClicked,
                            onMemberShipCardClicked = onMemberShipCardClicked,
                        )
                    }
                }
            }
        },
    )
}

/**
 * icon holds the string used as contentDescription, contentDesc holds the kebab painter, and
 * itemContentDesc holds the tint color. The caller's modifier comes first, so an alignment from
 * the caller still applies. The padding comes before clickable, which keeps it outside the touch
 * area.
 */
@Composable
fun ManageButton(
    modifier: Modifier,
    automation: () -> Unit,
) {
    val icon = AutomationStrings.joinWithUnderscore(stringResource(R.string.manage_button))
    val contentDesc = painterResource(R.drawable.ic_kebab)
    val itemContentDesc = if (!DarkThemeChecker.isDarkTheme()) AppColors.lightIconTint else AppColors.darkPrimary
    val editText = AutomationStrings.appendSuffix(
        stringResource(R.string.tracking_edit),
        stringResource(R.string.global_enrollment),
    )
    Icon(
        painter = contentDesc,
        contentDescription = icon,
        modifier = modifier
            .padding(
                end = dimensionResource(id = R.dimen.dimen_4),
                bottom = dimensionResource(id = R.dimen.dimen_16),
            )
            .clickable(
                onClick = {
                    automation()
                },
            )
            .testTag(editText),
        tint = itemContentDesc,
    )
}

/**
 * state starts false and is remembered across recompositions; each tap on ManageButton flips it.
 * While it is true, PreferenceOptionsContent is drawn after the button inside the Box and receives
 * the same state object, so it reads and may change the flag the button toggles.
 */
@Composable
fun PreferenceOptions(
    plus: GetEnrollmentsInfoResponse,
    userPreference: Int,
    userDataPreference: UserDataPreference?,
    onPreferenceOptionClick: (PreferenceOption) -> Unit,
) {
    val state = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    Box {
        // BottomEnd alignment pins the button to the bottom-right of the Box, whatever size the
        // options content gives it.
        ManageButton(
            modifier = Modifier.align(Alignment.BottomEnd),
            automation = {
                state.value =
                    !state.value
            },
        )
        if (state.value) {
            // isDomestic is worked out only while the options are open and is passed on as
            // PreferenceOptionsContent's flag.
            val isDomestic = plus.enrollmentStatus.isDomesticCode()
            PreferenceOptionsContent(state, isDomestic, userPreference, userDataPreference, onPreferenceOptionClick)
        }
    }
}
