/*
 * Compose UI for a feature list and a sign-in screen. FeatureList builds four FeaturesModel
 * entries from string and drawable resources and shows each one as a FeatureCard row with an icon
 * and heading text, sized by screen orientation. InfoSection shows a heading and an agreement
 * description. SignInScreen wraps SignInPrompt in ThemedScaffoldHelper, and the prompt's action
 * pops the navigation back stack. Test tags come from AutomationStrings.appendSuffix, which joins
 * a base tag with an image or text suffix, and text colors follow the system dark theme.
 */
package app.ship.ui

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.shipping2.FeaturesModel
import app.support.AutomationStrings
import app.support.dimenToSp

import app.ui.ThemedScaffoldHelper
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R

/**
 * Shows one feature as a row with a square icon and a heading. The feature's test tag is the
 * shared prefix for the tags of both children.
 */
@Composable
fun FeatureCard(feature: FeaturesModel) {

    // Prefix for the image and text test tags, each of which gets a suffix from a resource string.
    val testTag = feature.featureTestTag
    val configuration = LocalConfiguration.current
    // One dimension sets both the icon's width and height, and in portrait it is also subtracted
    // from the text width.
    val size = dimensionResource(id = R.dimen.grid_spacing_ten)

    // Landscape centers the row's contents, while portrait keeps them at the start edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(id = R.dimen.detail_card_padding)),
        horizontalArrangement = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) Arrangement.Center else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description keeps the icon out of accessibility output, and the text
        // below carries the spoken name.
        Image(
            painter = feature.image,
            contentDescription = null,
            modifier = Modifier
                .testTag(AutomationStrings.appendSuffix(testTag, stringResource(R.string.image_string)))
                .width(size)
                .height(size)
        )

        // The text width depends on orientation. Landscape uses half the screen width and portrait
        // uses the screen width minus the icon size: a 400dp-wide screen with a 40dp icon gives
        // 360dp in portrait or 200dp in landscape. The name is also its content description, and
        // it is marked as a heading.
        Text(
            text = feature.featureName,
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.detail_card_padding),
                    top = dimensionResource(id = R.dimen.detail_card_margin),
                    bottom = dimensionResource(id = R.dimen.detail_card_margin)
                )
                .semantics { contentDescription = feature.featureName }
                .semantics { heading() }
                .testTag(AutomationStrings.appendSuffix(testTag, stringResource(R.string.text_string)))
                .width(
                    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        (configuration.screenWidthDp / 2f).dp
                    } else {
                        (configuration.screenWidthDp - size.value).dp
                    }
                ),
            color = if (isSystemInDarkTheme()) AppColors.primaryTextDark else AppColors.primaryTextLight,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dimenToSp(dimensionResource(id = R.dimen.body_text_size))
            ),
        )
    }
}

/**
 * Tablet preview in night mode that shows the full feature list.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(
    showSystemUi = false, showBackground = false, device = Devices.PIXEL_TABLET,
    name = "No color",
    uiMode = Configuration.UI_MODE_TYPE_NORMAL or Configuration.UI_MODE_NIGHT_YES,
)
@Composable
fun FeatureListPreview() {
    FeatureList()
}

/**
 * Rebuilds the four-entry list on each composition and stacks the cards in a plain Column, so all
 * cards are composed at once in list order.
 */
@Composable
fun FeatureList() {
    val features = ListOfFeatures()
    Column {
        features.forEach {
            FeatureCard(it)
        }
    }
}

/**
 * Must be composable because it reads string and drawable resources. Each entry passes the same
 * title string in the first and third positions, then the test tag and description strings.
 */
@Composable
private fun ListOfFeatures(): List<FeaturesModel> = listOf(
    FeaturesModel(
        stringResource(id = R.string.feature_one_title),
        painterResource(id = R.drawable.ic_feature_one),
        stringResource(id = R.string.feature_one_title),
        stringResource(id = R.string.feature_one_test_tag),
        stringResource(id = R.string.feature_one_description)
    ),
    FeaturesModel(
        stringResource(id = R.string.feature_two_title),
        painterResource(id = R.drawable.ic_feature_two),
        stringResource(id = R.string.feature_two_title),
        stringResource(id = R.string.feature_two_test_tag),
        stringResource(id = R.string.feature_two_description)
    ),
    FeaturesModel(
        stringResource(id = R.string.feature_three_title),
        painterResource(id = R.drawable.ic_feature_three),
        stringResource(id = R.string.feature_three_title),
        stringResource(id = R.string.feature_three_test_tag),
        stringResource(id = R.string.feature_three_description)
    ),
    FeaturesModel(
        stringResource(id = R.string.feature_four_title),
        painterResource(id = R.drawable.ic_feature_four),
        stringResource(id = R.string.feature_four_title),
        stringResource(id = R.string.feature_four_test_tag),
        stringResource(id = R.string.feature_four_description)
    ),
)


/**
 * Emits two Text elements with no container of its own, so the caller's layout arranges them. Both
 * are marked as headings.
 */
@Preview(showSystemUi = false, showBackground = false, device = Devices.NEXUS_9)
@Composable
fun InfoSection() {
    // The accessibility descriptions are the displayed strings run through joinWithUnderscore, not
    // the raw text.
    val informationNeededDescription =
        AutomationStrings.joinWithUnderscore(stringResource(id = R.string.information_needed))
    val agreementDescription =
        AutomationStrings.joinWithUnderscore(stringResource(id = R.string.aap_shipping_agreement_description))
    Text(
        text = stringResource(id = R.string.information_needed),
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.spacing_medium))
            .semantics { contentDescription = informationNeededDescription }
            .semantics { heading() }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(id = R.string.information_needed_tag),
                    stringResource(id = R.string.text_string)
                )
            )
            .fillMaxWidth(),
        color = if (isSystemInDarkTheme()) AppColors.primaryTextDark else AppColors.primaryTextLight,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineMedium.copy(
            fontSize = dimenToSp(dimensionResource(id = R.dimen.title_text_size)),
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            lineHeight = dimenToSp(dimensionResource(id = R.dimen.title_line_height)),
        ),
    )

    // A secondary text color and body sizes set the agreement description apart from the heading
    // above it.
    Text(
        text = stringResource(id = R.string.aap_shipping_agreement_description),
        modifier = Modifier
            .padding(
                top = dimensionResource(id = R.dimen.detail_card_margin),
                bottom = dimensionResource(id = R.dimen.spacing_medium)
            )
            .semantics { contentDescription = agreementDescription }
            .semantics { heading() }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(id = R.string.aap_shipping_agreement_description_tag),
                    stringResource(id = R.string.text_string)
                )
            )
            .fillMaxWidth(),
        color = if (isSystemInDarkTheme()) AppColors.secondaryTextDark else AppColors.secondaryTextLight,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineMedium.copy(
            fontSize = dimenToSp(dimensionResource(id = R.dimen.body_text_size)),
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            lineHeight = dimenToSp(dimensionResource(id = R.dimen.body_line_height)),
        ),
    )
}

/**
 * Sign-in prompt card whose action only pops the back stack. A full-width divider follows the
 * card, but only in dark theme.
 */
@Preview(showSystemUi = false, showBackground = false, device = Devices.AUTOMOTIVE_1024p)
@Composable
fun SignInPrompt(navController: NavController) {
    Column {
        // description and descTwo both go through joinWithUnderscore, while the title and the two
        // button labels are passed unchanged.
        ShipperComponents(
            title = stringResource(id = R.string.sign_in_to_your_aapm_shipping_account),
            description = AutomationStrings.joinWithUnderscore(stringResource(id = R.string.sign_in_prompt_description)),
            ctaText = stringResource(id = R.string.learn_more),
            descTwo = AutomationStrings.joinWithUnderscore(stringResource(id = R.string.sign_in_to_your_aapm_shipping_account)),
            ctaTextTwo = stringResource(id = R.string.create_account_button_text),
            imageResource = painterResource(id = R.drawable.sign_in_to_your_aapm_shipping_account),
            onActionClick = { navController.popBackStack() }
        )
        // The divider is drawn only under the dark system theme, and its thickness comes from the
        // extra-small spacing dimension.
        if (isSystemInDarkTheme()) {
            HorizontalDivider(
                modifier = coil3.compose.k_2.c(Modifier.fillMaxWidth()),
                thickness = dimensionResource(R.dimen.spacing_xSmall),
                color = AppColors.divider
            )
        }
    }
}

/**
 * Entry point that renders SignInScreenBackground with the same controller.
 */
@Preview(showSystemUi = false, showBackground = false, device = Devices.AUTOMOTIVE_1024p)
@Composable
fun SignInScreen(navController: NavController) {
    SignInScreenBackground(navController)
}

@Composable
fun SignInScreenBackground(navController: NavController) {
    // The prompt is passed as the second argument, and the trailing lambda is left empty.
    ThemedScaffoldHelper(
        coil3.compose.k_2.c(Modifier),
        { SignInPrompt(navController) }
    ) {
    }
}
