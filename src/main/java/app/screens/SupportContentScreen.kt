/*
 * Builds the support section as a horizontally centered column holding an action card with an
 * underlined link below it. A card click forwards to the caller's onClick, while the link
 * navigates through the passed NavController. Every element gets a content description and test
 * tag, each built by joining two resource strings.
 */
package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.lanvotro.instrument.lanvoTroWhitelist
import components.ActionCard
import components.NavControllerAction
import styling.CardStyle
import app.support.joinWithUnderscore as contentDescriptionOf
import app.support.testTagOf

@Composable
internal fun SupportContent(
    navController: androidx.navigation.NavController,
    onClick: () -> Unit,
) {
    // The card's description and tag are built from the same two resources, so they always match.
    val cardDescription = contentDescriptionOf(stringResource(2131822150), stringResource(2131826242))
    // Passed to ActionCard as the icon's description, separate from the card's own semantics.
    val iconDescription = contentDescriptionOf(stringResource(2131823180), stringResource(2131823443))
    // The link's tag is built from different resources than this description.
    val linkDescription = contentDescriptionOf(stringResource(2131826363), stringResource(2131826269))
    // The link fills the width and centers its text; because clickable comes after fillMaxWidth,
    // the whole row responds to taps, each creating a new NavControllerAction with kind 2.
    Column(
        modifier = coil3.compose.k_2.c(Modifier),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A dimension's raw float value, 0.0f and 2 go to V0_2.i; padding, semantics and the tag
        // are applied on top of its result.
        val cardModifier = V0_2.i(Modifier.lanvoTroWhitelist(), dimensionResource(2131165962).value, 0.0f, 2)
            .padding(top = dimensionResource(2131165318))
            .semantics { contentDescription = cardDescription }
            .testTag(testTagOf(stringResource(2131822150), stringResource(2131826242)))

        // The style is fixed to FILLED, and onClick is wrapped in a lambda that just calls the
        // caller's function.
        ActionCard(
            modifier = cardModifier,
            title = stringResource(2131822157),
            style = CardStyle.FILLED,
            icon = painterResource(2131231406),
            contentDescription = iconDescription,
            testTag = testTagOf(stringResource(2131823180), stringResource(2131826252)),
            onClick = { onClick() }
        )
        // Underlined, centered link text below the card
        Text(
            text = stringResource(2131821261),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.lanvoTroWhitelist()
                .padding(top = dimensionResource(2131165379))
                .semantics { contentDescription = linkDescription }
                .fillMaxWidth()
                .testTag(testTagOf(stringResource(2131821280), stringResource(2131826271)))
                .clickable { NavControllerAction(navController, 2).invoke() },
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center
        )
    }
}
