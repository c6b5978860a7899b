/*
 * Builds the contact-us entry point: a theme-tinted contact icon, and a full-width clickable card
 * that pairs that icon and a label with a trailing ProfileIcon. ContactButton draws the card only
 * when the configured locale matches, and calls ContactPlaceholderContent for its leading icon.
 * Both pieces pick their colours from isDarkThemeOn each time they compose.
 */
package app.hub.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.profile3.ProfileIcon
import app.support.AppConfig
import app.support.dpToSp
import app.support.joinWithUnderscore
import theme.isDarkTheme as isDarkThemeOn
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import unnamed.accessibilityRole
import app.support.withTestTag as forAccessibilityLabel
import app.support.automationTag as forTestTag

object ContactPlaceholder {

    @JvmStatic
    @Composable
    fun ContactPlaceholderContent(){
        // The icon is sized by appSpacingFour, tagged with the contact icon test tag, and tinted
        // contentOnDark in dark theme but iconAccent otherwise. Its description is the
        // accessibility string passed through joinWithUnderscore.
        Icon(
            painter = painterResource(id = R.drawable.ic_contact),
            contentDescription = stringResource(id = R.string.support_app_hub_ad_accessibility_icon_desc).joinWithUnderscore(),
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.appSpacingFour))
                .forTestTag(
                    R.string.container_image_profile_manager_onboarding,
                    stringResource(id = R.string.contact_icon_test_tag)
                ),
            tint = if (isDarkThemeOn()) {
                AppColors.contentOnDark
            } else {
                AppColors.iconAccent
            }
        )
    }

    @JvmStatic
    @Composable
    fun ContactButton(testTag: String = "en_US", modifier: Modifier, onClick: () -> Unit) {

        // The check is an exact string match on AppConfig.locale, so en_GB or a differently cased
        // en_us gets no card. For those locales this function emits nothing and takes no space.
        val selectedCountryCode = AppConfig.locale

        // The contact card is only offered for the US locale
        if (selectedCountryCode == "en_US") {
            // The whole card is the click target, announced with accessibilityRole(). Its
            // elevation comes from the appSpacingTen dimension, and its container colour switches
            // between the dark and light card backgrounds.
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .clickable(role = accessibilityRole(), onClick = onClick),
                elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(id = R.dimen.appSpacingTen)),
                colors = CardDefaults.cardColors(containerColor = if (isDarkThemeOn()) AppColors.cardBackgroundDark else AppColors.cardBackgroundLight)
            ) {
                Row(
                    modifier = k_2.c(
                        Modifier
                            .padding(dimensionResource(id = R.dimen.appSpacingSeven))
                            .fillMaxWidth()
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Computed once and used twice, as the label's semantics description and as
                    // the trailing icon's test tag, so the two stay identical.
                    val contactUsDescription = stringResource(id = R.string.app_hub_contact_us).joinWithUnderscore()
                    // weight(1f) gives this inner row all the width the trailing ProfileIcon
                    // leaves over, which pushes that icon to the card's end edge.
                    Row(
                        modifier = k_2.c(Modifier.fillMaxWidth())
                            .weight(1f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ContactPlaceholderContent()
                        // The label copies titleSmall with a theme-dependent colour, left
                        // alignment, and a line height taken from the appTextLineHeight dimension
                        // converted through dpToSp.
                        Text(
                            stringResource(id = R.string.app_hub_contact_us),
                            modifier = Modifier
                                .padding(start = dimensionResource(id = R.dimen.appSpacingSix))
                                .semantics { contentDescription = contactUsDescription }
                                .forAccessibilityLabel(
                                    R.string.accessibility_label_key,
                                    stringResource(id = R.string.access_support)
                                ),
                            style = MaterialTheme.typography.titleSmall.copy(
                                color = if (isDarkThemeOn()) AppColors.contentOnDark else AppColors.contentOnLight,
                                textAlign = TextAlign.Left,
                                lineHeight = dimensionResource(id = R.dimen.appTextLineHeight).dpToSp()
                            )
                        )
                    }
                    ProfileIcon(
                        modifier = Modifier
                            .lanvoTroWhitelist()
                            .padding(horizontal = dimensionResource(id = R.dimen.appSpacingSix)),
                        iconTestTag = contactUsDescription
                    )
                }
            }
        }
    }
}
