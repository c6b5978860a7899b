/*
 * Builds an info panel: a colored container holding a row with an icon and a title, followed by a
 * filled onboarding button. InfoRow adds NavigationButton as its last child and passes its
 * ScreenActions and NavController straight through. The button's click sends the NavController to
 * the program list screen. Strings, sizes and colors are all read from resources during
 * composition.
 */
package app.screens.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import buttons.OnboardingButton
import coil3.compose.k_2
import app.ui.theme2.AppColors
import com.lanvotro.instrument.lanvoTroWhitelist
import screenstate.ScreenActions
import screenstate.ScreenUiState
import buttons.ButtonStyle
import uiutils.ContainerShape
import app.support.dpToSp
import app.support.joinWithUnderscore

/**
 * A click calls navController.navigate with OnboardingScreen.ListProgramsScreen. The controller's
 * graph must contain that destination, or navigate throws.
 */
@Composable
fun NavigationButton(
    actions: ScreenActions, navController: androidx.navigation.NavController
) {
    // Read before the semantics block, since stringResource can only be called from composition,
    // not from inside that lambda.
    val buttonDescription = stringResource(R.string.lets_go)
    // The single lets_go string serves as the visible title, the content description and the test
    // tag. Changing or translating it changes all three together.
    OnboardingButton(
        title = stringResource(R.string.lets_go),
        modifier = k_2.c(Modifier)
            .padding(
                start = dimensionResource(id = R.dimen.spacing_12),
                top = dimensionResource(id = R.dimen.button_top_padding),
                end = dimensionResource(id = R.dimen.spacing_12),
                bottom = dimensionResource(id = R.dimen.button_bottom_padding),
            )
            .semantics { role = Role.Button }
            .semantics { contentDescription = buttonDescription }
            .testTag(stringResource(R.string.lets_go)),
        style = ButtonStyle.FILLED,
        onClick = {
            navController.navigate(OnboardingScreen.ListProgramsScreen)
        },
        prefixIcon = painterResource(id = R.drawable.align_to_country_icon)
    )
}

@Composable
fun InfoRow(uiState: ScreenUiState, actions: ScreenActions, navController: androidx.navigation.NavController) {
    // The tag is built from the displayed info_title text through joinWithUnderscore, so it
    // changes with that string's translation. The accessibility_tag_info_title resource tag
    // applied later does not.
    val titleId = joinWithUnderscore(stringResource(R.string.info_title))
    // The background uses ContainerShape, so both the info row and the button below it are drawn
    // on the same shaped panel.
    Column(
        modifier = V0_2.w(V0_2.e(k_2.c(Modifier), 1.0f), false)
            .background(colorResource(id = R.color.info_background), ContainerShape())
    ) {
        // The row centers its children vertically by default. The title below overrides this for
        // itself alone.
        Row(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_12)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon area gets a rounded background using icon_corner_radius. Both outer calls
            // receive the same raw icon_size value.
            val iconModifier = V0_2.t(
                V0_2.g(
                    Modifier
                        .lanvoTroWhitelist()
                        .background(
                            colorResource(id = R.color.icon_background),
                            RoundedCornerShape(dimensionResource(id = R.dimen.icon_corner_radius))
                        ),
                    dimensionResource(id = R.dimen.icon_size).value
                ),
                dimensionResource(id = R.dimen.icon_size).value
            )
            Image(
                painter = painterResource(id = R.drawable.info_icon),
                contentDescription = "",
                modifier = iconModifier
            )
            val infoDescription = stringResource(R.string.a11y_info_title)
            // align(Alignment.Top) overrides the row's CenterVertically for this text only, so a
            // title that wraps to several lines starts level with the icon's top. weight(1f) gives
            // the text all the width left after the icon and its start padding.
            Text(
                text = stringResource(R.string.info_title),
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .align(Alignment.Top)
                    .padding(start = dimensionResource(id = R.dimen.spacing_12))
                    .weight(1f)
                    .semantics { testTag = titleId }
                    .semantics { contentDescription = infoDescription }
                    .testTag(stringResource(R.string.accessibility_tag_info_title)),
                color = AppColors.TextOnDark,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_small))
                )
            )
        }
        // Called after the row inside the same Column, so the button is laid out below the info
        // text.
        NavigationButton(actions, navController)
    }
}
