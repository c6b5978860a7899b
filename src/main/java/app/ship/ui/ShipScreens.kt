/*
 * Builds the ship screen from composables. ShipNavigation delegates to ShipScaffold, which hands
 * ShipFooter to the themed scaffold helper as its body and uses a shared bottom bar slot.
 * ShipFooter shows a details section whose click pops the back stack. It adds a divider only in
 * dark theme. ShipOptions stacks three text rows in a fixed order. Each row follows the same
 * recipe: a visible string, an automation tag derived from it, a remembered semantics setter, and
 * a theme-dependent text colour.
 */
@file:JvmName("ShipScreens")

package app.ship.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.N7_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.ui.theme2.AppColors
import app.preferences.ui.StateDescriptionSetter
import app.ui.ShipperDetailsSection
import app.ui.ThemedScaffoldHelper
import app.support.withStringTag
import androidx.navigation.NavHostController
import app.tracking.details.TextSemanticsSetter
import app.tracking.details.TextSemanticsSetter as LabelSemanticsSetter
import theme.DarkThemeChecker
import androidx.compose.ui.text.font.FontWeight
import app.support.AutomationStrings
import app.support.dpToSp as withAlpha

@Composable
fun ShipScaffold(navController: NavHostController) {
    // The body lambda is recomposed with the same navController, so the footer's back action
    // always targets the controller passed in here.
    ThemedScaffoldHelper.showThemedScaffold(
        body = {
            ShipFooter(navController = navController)
        },
        bottomBar = ShipScreenSlots.bottomBar
    )
}

@Composable
fun ShipOptions() {
    // The call order fixes the vertical order of the rows when the caller lays them out in a
    // column.
    FirstOptionRow()
    SecondOptionRow()
    ThirdOptionRow()
}

@Composable
fun ShipNavigation(navController: NavHostController) {
    ShipScaffold(navController = navController)
}

@Composable
fun FirstOptionRow() {
    val quickLinkText = stringResource(id = 2131823306)
    // The automation tag is derived from the localized text, so it changes whenever that text
    // changes, for example after a locale switch.
    val automationText =
        AutomationStrings.joinWithUnderscore(quickLinkText)
    val accessibilityMessage = stringResource(id = 2131823305)

    // Keyed on the automation text, the setter is rebuilt only when that text changes, not on
    // every recomposition.
    val semanticsAction =
        remember(automationText) {
            StateDescriptionSetter(
                automationText,
                1
            )
        }

    // The first row takes its top padding from a different dimension than the other two rows.
    // Letter spacing comes from a dimension resource converted through withAlpha, the imported
    // alias of dpToSp.
    Text(
        text = quickLinkText,
        modifier =
        Modifier.padding(top = dimensionResource(2131166002))
            .semantics(
                mergeDescendants = false,
                properties = semanticsAction
            )
            .withStringTag(
                2131826254,
                accessibilityMessage
            ),
        style =
        androidx.compose.material3.MaterialTheme.typography.bodyMedium.copy(
            color = if (!DarkThemeChecker.isDarkTheme()) AppColors.primaryTextColor else AppColors.darkPrimaryTextColor,
            fontWeight = FontWeight.Medium,
            letterSpacing = dimensionResource(2131165452).withAlpha()
        )
    )
}

@Composable
fun SecondOptionRow() {
    val quickLinkText2 = stringResource(id = 2131823309)
    val automationText2 =
        AutomationStrings.joinWithUnderscore(quickLinkText2)
    val accessibilityMessage2 = stringResource(id = 2131823308)

    val semanticsAction2 =
        remember(automationText2) {
            // This row uses kind 2 of TextSemanticsSetter, while the third row uses the same class
            // under its alias with kind 1.
            TextSemanticsSetter(
                automationText2,
                2
            )
        }

    Text(
        text = quickLinkText2,
        modifier =
        Modifier.padding(top = dimensionResource(2131165428))
            .semantics(
                mergeDescendants = false,
                properties = semanticsAction2
            )
            .withStringTag(
                2131826254,
                accessibilityMessage2
            ),
        style =
        androidx.compose.material3.MaterialTheme.typography.bodyMedium.copy(
            color = if (!DarkThemeChecker.isDarkTheme()) AppColors.primaryTextColor else AppColors.darkPrimaryTextColor,
            fontWeight = FontWeight.Medium,
            letterSpacing = dimensionResource(2131165452).withAlpha()
        )
    )
}

@Composable
fun ThirdOptionRow() {
    val quickLinkText3 = stringResource(id = 2131823313)
    val automationText3 =
        AutomationStrings.joinWithUnderscore(quickLinkText3)
    val accessibilityMessage3 = stringResource(id = 2131823312)

    val semanticsAction3 =
        remember(automationText3) {
            // LabelSemanticsSetter is only an import alias of TextSemanticsSetter, so this row
            // differs from the second only in the kind value and its strings.
            LabelSemanticsSetter(
                automationText3,
                1
            )
        }

    Text(
        text = quickLinkText3,
        modifier =
        Modifier.padding(top = dimensionResource(2131165428))
            .semantics(
                mergeDescendants = false,
                properties = semanticsAction3
            )
            .withStringTag(
                2131826254,
                accessibilityMessage3
            ),
        style =
        androidx.compose.material3.MaterialTheme.typography.bodyMedium.copy(
            color = if (!DarkThemeChecker.isDarkTheme()) AppColors.primaryTextColor else AppColors.darkPrimaryTextColor,
            fontWeight = FontWeight.Medium,
            letterSpacing = dimensionResource(2131165452).withAlpha()
        )
    )
}

@Composable
fun ShipFooter(navController: NavHostController) {
    Column(
        modifier = Modifier
    ) {
        val icon = painterResource(2131231332)

        val label = stringResource(id = 2131823314)
        val title = stringResource(id = 2131821146)
        // The label and the content description are read from the same string resource, so they
        // always match.
        val label2 = stringResource(id = 2131823314)
        val label3 = stringResource(id = 2131821144)
        val description = stringResource(id = 2131823311)
        // Tapping the section pops one entry off the navigation back stack. If the stack cannot be
        // popped, nothing navigates.
        val onClick: () -> Unit = { navController.popBackStack() }
        ShipperDetailsSection(
            title = title,
            label = label,
            painter = icon,
            contentDescription = label2,
            onClickLabel = label3,
            onClick = onClick,
            description = description
        )

        // The divider is drawn only in dark theme. Light theme ends the column right after the
        // details section.
        if (DarkThemeChecker.isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = AppColors.dividerColor
            )
        }
    }
}
