package jaldelin.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import app.support.appendSuffix
import app.support.dpToSp
import app.support.joinWithUnderscore
import buttons.ButtonStyle
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.TrackDestination
import components.ShipperDetailsSection
import app.ui.TypedButton
import app.ui.theme2.AppColors
import theme.isDarkTheme

@Composable
fun JaldeLinScreen(navController: NavController) {
    // Automation strings are built from the same resources as the visible text so test tags follow
    // the displayed labels.
    val jaldeLinTitleAutomation = joinWithUnderscore(stringResource(R.string.addres_correction))
    val originalAddressTitleAutomation = joinWithUnderscore(stringResource(R.string.originally_addressed_to))
    // The second resource is referenced by raw id and appended as a suffix to the correct-address
    // label.
    val originalAddressBodyAutomation = appendSuffix(stringResource(R.string.correct_address), stringResource(2131826251))
    val originalAddressAutomation = appendSuffix(stringResource(R.string.original_address_description), "")

    Column(
        modifier = coil3.compose.k_2.c(Modifier),
        verticalArrangement = androidx.compose.foundation.layout.i_2.c,
        horizontalAlignment = androidx.compose.ui.e_2.a_2.m
    ) {
        // Tapping the original address opens the input screen for entering a corrected address.
        ShipperDetailsSection(
            nameAutomationString = jaldeLinTitleAutomation,
            shipToHeaderAutomationString = originalAddressTitleAutomation,
            shipToHeaderTextValue = stringResource(R.string.originally_addressed_to),
            shipperImage = painterResource(R.drawable.address_correction),
            originalAddressOnClick = { navController.navigate(TrackDestination.JaldeLinInputScreen()) },
            originalAddressDescriptionAutomation = originalAddressAutomation,
            originalAddressTitle = originalAddressBodyAutomation
        )
        // The divider is drawn only in dark theme.
        if (isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(1f),
                thickness = dimensionResource(id = R.dimen.divider_thickness),
                color = AppColors.dividerColor
            )
        }
    }
}

/**
 * The whole row is clickable, not just the text, so taps anywhere across the full width trigger
 * onClick.
 */
@Composable
fun ClickableLabelRow(onClick: () -> Unit) {
    val clickHereText = stringResource(id = R.string.here)
    val originalAddressAutomation = joinWithUnderscore(clickHereText)
    // Used as the test tag for the "here" text even though it is built from the cancel label.
    val cancelAutomation = appendSuffix(stringResource(id = R.string.cancel), stringResource(id = 2131826242))

    Row(
        modifier = Modifier.fillMaxWidth(1f)
            .clickable { onClick() },
        horizontalArrangement = androidx.compose.foundation.layout.i_2.e,
        verticalAlignment = androidx.compose.ui.e_2.a_2.j
    ) {
        // The content description and test tag come from different strings, so accessibility and
        // automation identify this text separately.
        Text(
            text = clickHereText,
            modifier = Modifier.semantics { contentDescription = originalAddressAutomation }
                .testTag(cancelAutomation)
                .padding(vertical = dimensionResource(id = R.dimen.spacing_4dp)),
            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
            textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline,
            textAlign = TextAlign.Center,
            lineHeight = dpToSp(dimensionResource(id = 2131165453)),
            style = androidx.compose.material3.MaterialTheme.typography.titleMedium
        )
    }
}

@Composable
fun ActionButton(label: String, onClick: () -> Unit) {
    // Arguments are positional: label, modifier, style, click handler and icon.
    TypedButton(
        label,
        Modifier.padding(
            top = dimensionResource(id = R.dimen.spacing_24dp),
            bottom = dimensionResource(id = R.dimen.indicator_thickness)
        ),
        ButtonStyle.FILLED,
        onClick,
        painterResource(R.drawable.remove_background)
    )
}


/**
 * The default spacing is resolved from resources at composition time; the colour follows the
 * current theme on each recomposition.
 */
@Composable
fun SpacedDivider(spacing: Dp = dimensionResource(id = R.dimen.card_spacing)) {
    HorizontalDivider(
        modifier = Modifier.padding(vertical = spacing).fillMaxWidth(1f),
        thickness = dimensionResource(id = R.dimen.divider_thickness),
        color = if (isDarkTheme()) AppColors.dividerColorDark else AppColors.dividerColorLight
    )
}
