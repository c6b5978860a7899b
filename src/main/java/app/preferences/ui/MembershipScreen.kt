/*
 * Shows a membership entry: a header title, then a clickable row with a provider icon, a title, an
 * optional subtitle and a trailing arrow. MembershipDetails reads the enrollment info from
 * PreferencesDataModel and reformats its expiration date on each composition. It uses that date in
 * both the subtitle and the navigation target. A click first sends the renew-click event through
 * RenewClickTracker, then navigates to MembershipDetailsNavigation only when the model is present.
 */
package app.preferences.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController

import app.sysator.PreferenceViewModel
import app.support.DateTimeUtil
import strings.StringUtils
import app.util.LocaleUtils

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

import kotlinx.coroutines.launch

import unnamed.ComposeTestTags.withTestTag as testTaggedModifier
import unnamed.ComposeTestTags.withTestTag
import theme.DarkThemeChecker
import app.ui.theme2.AppColors

@Composable
fun MembershipDetails(
    navController: NavController,
    preferencesDataModel: PreferencesDataModel?,
    preferencesViewModel: PreferenceViewModel
) {

    // A missing model, enrollment response or date collapses to an empty string, so reformatDate
    // always receives a non-null input.
    val expirationDate = preferencesDataModel?.getEnrollmentsInfoResponse?.expirationDate.orEmpty()
    // Converts the stored numeric month form into an abbreviated month name. The en_US locale is
    // fixed, so a month written 03 reads as Mar whatever the device language.
    val formattedDate = DateTimeUtil.reformatDate(
        "MM/dd/yyyy",
        2,
        "MMM dd, yyyy",
        expirationDate,
        locale = LocaleUtils.toLocale("en_US")
    )

    val coroutineScope = rememberCoroutineScope()
    // Keyed on every value the lambda captures, so the handler is rebuilt whenever the model or
    // date changes and never fires with stale ones.
    val onClickFun = remember(
        coroutineScope,
        preferencesViewModel,
        navController,
        preferencesDataModel,
        formattedDate
    ) {
        {
            // Tracking runs in its own coroutine and starts on every click, before and independent
            // of the navigation check below.
            coroutineScope.launch {
                RenewClickTracker(preferencesViewModel).track()
            }

            // Without a model there is nothing to hand to the details destination, so the click
            // only records analytics.
            if (preferencesDataModel != null) {
                coroutineScope.launch {
                    // Both coroutines belong to the composition's scope and are cancelled if this
                    // composable leaves the screen before they run.
                    navController.navigate(
                        MembershipDetailsNavigation(
                            preferencesDataModel,
                            formattedDate
                        )
                    )
                }
            }
        }
    }

    ProfileMenuItem(
        onClick = onClickFun,
        modifier = Modifier.Companion.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.Companion
                .padding(
                    top = dFontSize12,
                    bottom = dFontSize12
                ),
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            // The test tag helper receives the sizing modifier along with the membership label
            // string, and its result becomes the image modifier.
            Image(
                painter = painterResource(drawable.ic_provider),
                modifier = withTestTag(
                    string.profile_menu_icon_tag,
                    Modifier
                        .width(dP35)
                        .height(dP35),
                    stringResource(string.profile_top_modifier_membership)
                ),
                contentDescription = StringUtils.replaceNullWithEmpty(
                    stringResource(string.a11y_provider_icon)
                )
            )
            Column(
                modifier = Modifier.Companion.padding(start = dHorizontal20)
            ) {
                Text(
                    text = stringResource(string.membership_details_profile_menu),
                    color = if (DarkThemeChecker.isInDarkMode()) AppColors.AppWhite else AppColors.AppBlack,
                    style = MaterialTheme.typography.titleSmall.copy(
                        fontSize = dFontSize16.toSp(),
                        textAlign = TextAlign.Center,
                        lineHeight = dLineHeightTitle.toSp()
                    )
                )
                // Auto-renewal takes precedence and shows the renew text; otherwise a non-empty
                // expiration date shows the expiring-on text; with neither, only the title
                // appears. An auto-renewing membership with no date still takes this branch.
                if (preferencesDataModel?.getEnrollmentsInfoResponse?.autoRenewal == true) {
                    Text(
                        text = stringResource(
                            string.membership_details_subtitle_auto_renew,
                            formattedDate
                        ),
                        color = if (DarkThemeChecker.isInDarkMode()) AppColors.LighterBlack else AppColors.AppDarkGray,
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontSize = dFontSize12.toSp(),
                            fontWeight = FontWeight.Companion.Medium,
                            lineHeight = dLineHeightSubtitle.toSp()
                        ),
                    )
                } else if (preferencesDataModel?.getEnrollmentsInfoResponse?.expirationDate.isNotNullAndNotEmpty()) {
                    Text(
                        text = stringResource(
                            string.membership_details_subtitle_expiring_on,
                            formattedDate
                        ),
                        color = if (DarkThemeChecker.isInDarkMode()) AppColors.LighterBlack else AppColors.AppDarkGray,
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontSize = dFontSize12.toSp(),
                            fontWeight = FontWeight.Companion.Medium,
                            lineHeight = dLineHeightSubtitle.toSp()
                        ),
                    )
                }
            }
            // weight(1f) gives this column all remaining row width, so aligning the arrow to End
            // pushes it to the row's trailing edge.
            Column(
                modifier = Modifier.Companion
                    .weight(1f)
                    .padding(end = dFontSize12)
            ) {
                // The arrow gets an empty content description; the row's text carries the meaning.
                Icon(
                    modifier = Modifier
                        .align(Alignment.Companion.End),
                    painter = painterResource(id = drawable.ic_right_arrow),
                    contentDescription = StringUtils.replaceNullWithEmpty(""),
                    tint = if (DarkThemeChecker.isInDarkMode()) AppColors.AppWhite else AppColors.AppIconColor,
                )
            }
        }
    }
}

@Composable
fun Header() {
    val title = StringUtils.replaceNullWithEmpty(stringResource(string.ma_navigationbar_title))
    // The semantics block sets the title itself as the content description, in addition to the
    // visible text.
    val headerModifier = Modifier
        .padding(
            top = dVertical32,
            bottom = dVertical16,
        )
        .semantics { contentDescription = title }
    // Calls the test-tag helper through its alias, here with the tag, a description string and the
    // prepared header modifier last.
    val navigationModifier = testTaggedModifier(
        string.ma_navigationbar_header_tag,
        stringResource(string.ma_navigationbar_title_description),
        headerModifier
    )
    Text(
        text = stringResource(string.ma_navigationbar_title),
        modifier = navigationModifier,
        style = MaterialTheme.typography.titleSmall.copy(
            fontSize = dFontSize16.toSp(),
            textAlign = TextAlign.Center,
            lineHeight = dLineHeightTitle.toSp()
        ),
    )
}

/**
 * Emits the header and the details row directly, with no layout of its own, so their arrangement
 * depends on the caller's container.
 */
@Composable
fun MembershipScreen(
    navController: NavController,
    preferencesDataModel: PreferencesDataModel?,
    preferencesViewModel: PreferenceViewModel
) {
    Header()

    MembershipDetails(
        navController = navController,
        preferencesDataModel = preferencesDataModel,
        preferencesViewModel = preferencesViewModel
    )
}
