/*
 * Composable pieces for the preferences UI: three styled text rows and a bordered card that hosts
 * UpgradeCardContent. Each text row follows one pattern. It reads a string resource and turns it
 * into an automation tag with AutomationStrings.joinWithUnderscore. It picks a color from
 * DarkThemeChecker.isDarkTheme. It then wraps a padded modifier with
 * ComposeIndexUtils.withStringTag and a semantics block that sets the tag as the content
 * description. The @file:JvmName annotation sets the JVM class name to PreferenceScreensKt2, so
 * Java callers and reflection see that name instead of the default one built from the file name.
 */
@file:JvmName("PreferenceScreensKt2")
package app.preferences.ui

import unnamed.ComposeIndexTags as ComposeIndexUtils
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import theme.DarkThemeChecker
import coil3.compose.k_2
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.ui.theme2.AppColors
import androidx.compose.ui.text.font.FontWeight
import app.support.AutomationStrings
import app.support.dpToSp as toSp

@Composable
fun ManageProfileRow() {
    // The same string resource supplies both the visible text and, after joinWithUnderscore, the
    // content description, so changing that resource changes both.
    val profileContentDesc = stringResource(R.string.profile_information)
    val profileAutomationTag = AutomationStrings.joinWithUnderscore(stringResource(R.string.profile_information))
    // The theme is checked on every recomposition. This row uses header colors, while
    // UpgradeOptionsRow uses body colors.
    val profileColor = if (DarkThemeChecker.isDarkTheme()) AppColors.headerTextDark else AppColors.headerTextLight

    // Font size and line height come from dimension resources converted with toSp, the imported
    // alias of dpToSp, instead of fixed sp values.
    Text(
        text = profileContentDesc,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dimensionResource(2131165276).toSp(),
            lineHeight = dimensionResource(2131165386).toSp()
        ),
        color = profileColor,
        modifier = ComposeIndexUtils.withStringTag(
            2131826271,
            stringResource(2131826610),
            Modifier
                .padding(
                    end = dimensionResource(2131165398),
                    bottom = dimensionResource(2131165318)
                )
                .semantics {
                    // The semantics node carries the underscore-joined tag as its content
                    // description, alongside the displayed text.
                    contentDescription = profileAutomationTag
                }
        )
    )
}

/**
 * Gives UpgradeCardContent the navigation arguments, the user preference and a coroutine scope,
 * and places it inside a full-width card with theme-dependent borders.
 */
@Composable
fun PreferencesContent(
    userDataPreference: UserDataPreference,
    navController: NavHostController,
    breezeState: String?,
    successPageLink: String?,
    errorPageLink: String?
) {
    // rememberCoroutineScope returns a scope that is cancelled when this composable leaves the
    // composition, so coroutines launched through it by UpgradeCardContent stop with it.
    val scope = rememberCoroutineScope()

    Box(
        modifier = k_2.c(
            k_2.c(Modifier)
                .fillMaxWidth()
                .padding(top = dimensionResource(2131165390))
        )
    ) {
        // Both border branches use the same line width; only the border color switches between the
        // light and dark themes.
        Card(
            modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(dimensionResource(2131165659)),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            ), border =
                if (!DarkThemeChecker.isDarkTheme()) {
                    BorderStroke(
                        dimensionResource(R.dimen.line_width_m),
                        AppColors.borderLight
                    )
                } else {
                    BorderStroke(
                        dimensionResource(R.dimen.line_width_m),
                        AppColors.borderDark
                    )
                },
            content = {
                UpgradeCardContent(
                    navController, breezeState, successPageLink, errorPageLink, userDataPreference, scope
                )
            })
    }
}

/**
 * Follows the same pattern as ManageProfileRow, but uses titleSmall, body colors, explicit left
 * alignment and bottom padding only.
 */
@Composable
fun UpgradeOptionsRow() {

    val upgradeContentDesc = stringResource(R.string.upgrade_options_card_title)
    val upgradeAutomationTag = AutomationStrings.joinWithUnderscore(stringResource(R.string.upgrade_options_card_title))
    val upgradeColor = if (DarkThemeChecker.isDarkTheme()) AppColors.bodyTextDark else AppColors.bodyTextLight

    Text(
        text = upgradeContentDesc,
        style = MaterialTheme.typography.titleSmall.copy(
            fontSize = dimensionResource(2131165276).toSp(),
            lineHeight = dimensionResource(2131165318).toSp(),
            textAlign = TextAlign.Left
        ),
        color = upgradeColor,
        modifier = ComposeIndexUtils.withStringTag(
            2131826254,
            stringResource(2131826613),
            Modifier
                .padding(bottom = dimensionResource(2131165315))
                .semantics {
                    contentDescription = upgradeAutomationTag
                }
        )
    )
}

@Composable
fun PreferencesFooter() {
    // Unlike the other rows, this one sets its color inside the text style rather than through the
    // color parameter. The text is bold and centered, with equal top and bottom padding.
    val termsAndPrivacyContentDesc = stringResource(R.string.terms_and_privacy)
    val termsAndPrivacyAutomationTag = AutomationStrings.joinWithUnderscore(stringResource(R.string.terms_and_privacy))

    Text(
        text = termsAndPrivacyContentDesc,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (!DarkThemeChecker.isDarkTheme())
                AppColors.bodyTextLight else AppColors.bodyTextDark,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        ),
        modifier = ComposeIndexUtils.withStringTag(
            2131826269,
            stringResource(2131826608),
            Modifier
                .padding(
                    top = dimensionResource(2131165315),
                    bottom = dimensionResource(2131165315)
                )
                .semantics {
                    contentDescription = termsAndPrivacyAutomationTag
                }
        )
    )
}
