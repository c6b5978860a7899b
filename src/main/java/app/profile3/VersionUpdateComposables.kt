/*
 * Draws the app version section. A column always shows the version line. Below it comes an
 * underlined, clickable update link when an update is available, and a version-updated title
 * otherwise. Each text takes its color from AppColors according to whether ThemeMode reports a
 * dark theme. Each also gets a content description and test tag built with AutomationStrings from
 * string resources. The update callback is passed straight through to the link's click handler.
 */
@file:JvmName("VersionUpdateComposables")
package app.profile3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import theme.DarkThemeChecker as ThemeMode
import unnamed.ComposeTestTags as AutomationTagModifier
import app.ui.theme2.AppColors
import app.support.AutomationStrings
import text.StringJoiner as LabelFormatter

// Composables for the version update section and its update button.

@Composable
fun showVersionUpdated(versionUpdatedCntDesc: String, versionUpdatedTestTag: String) {
    // Start and end padding share one dimension. The semantics block sets only the content
    // description, with mergeDescendants false, and the test tag is applied last.
    val modifier = androidx.compose.foundation.layout.V0_2.x(
        coil3.compose.k_2.c(Modifier).padding(
            top = dimensionResource(R.dimen.thirty_two_dp),
            start = dimensionResource(2131165659),
            end = dimensionResource(2131165659)
        ),
        null,
        3
    ).semantics(mergeDescendants = false) { contentDescription = versionUpdatedCntDesc }
        .testTag(versionUpdatedTestTag)
    // The title color is chosen at each composition from the dark-theme check, so it follows theme
    // changes.
    Text(
        text = stringResource(R.string.version_updated_title),
        modifier = modifier,
        style = MaterialTheme.typography.titleSmall.copy(
            color = if (ThemeMode.isDark()) AppColors.versionUpdatedTextDark else AppColors.versionUpdatedTextLight
        )
    )
}

@Composable
fun versionUpdateScreen(updateFeature: String?, onUpdateClicked: () -> Unit, isUpdateAvailable: Boolean) {
    // The column centers the version line and whichever element follows it horizontally.
    Column(
        modifier = androidx.compose.foundation.layout.V0_2.e(coil3.compose.k_2.c(Modifier), 1.0f)
            .padding(vertical = dimensionResource(2131165390)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        versionInfo()
        // Exactly one of the link or the title is shown, depending on isUpdateAvailable.
        if (isUpdateAvailable) {
            // The link's description comes from the update label. Its test tag is the remind_me
            // text with the layout suffix appended.
            versionUpdateButtons(
                AutomationStrings.joinWithUnderscore(stringResource(R.string.update)),
                AutomationStrings.appendSuffix(stringResource(R.string.remind_me), stringResource(R.string.str_update_apply_update_layout)),
                onUpdateClicked
            )
        } else {
            // The title's test tag reuses the same layout suffix, appended to a different string
            // resource.
            showVersionUpdated(
                AutomationStrings.joinWithUnderscore(stringResource(R.string.version_updated_title)),
                AutomationStrings.appendSuffix(stringResource(R.string.ups_c2c_cta_navigation), stringResource(R.string.str_update_apply_update_layout))
            )
        }
    }
}

@Composable
fun versionInfo() {
    // The description joins the label and the fixed version literal with LabelFormatter.concat and
    // then joinWithUnderscore. The visible text below uses a plain space. Both use the same
    // literal, so a version change must edit both lines.
    val versionCntDesc = AutomationStrings.joinWithUnderscore(LabelFormatter.concat(stringResource(2131826913), "10.33.1.9"))
    val versionText = stringResource(2131826872) + " 10.33.1.9"
    val style = MaterialTheme.typography.titleSmall.copy(
        color = if (ThemeMode.isDark()) AppColors.versionInfoTextDark else AppColors.versionInfoTextLight
    )
    val modifier = coil3.compose.k_2.c(Modifier)
        .semantics(mergeDescendants = false) { contentDescription = versionCntDesc }
    // Unlike the other two texts, the test tag here is applied through
    // AutomationTagModifier.withTestTag, which wraps the semantics modifier.
    Text(
        text = versionText,
        modifier = AutomationTagModifier.withTestTag(R.string.str_update_apply_update_layout, stringResource(2131826914), modifier),
        style = style
    )
}

@Composable
fun versionUpdateButtons(versionUpdateCntDesc: String, versionUpdateTestTag: String, onUpdateClicked: () -> Unit) {
    // The visible label uses the same update string as the description built in
    // versionUpdateScreen.
    val text = stringResource(R.string.update)
    val style = MaterialTheme.typography.titleSmall.copy(
        color = if (ThemeMode.isDark()) AppColors.updateLinkDark else AppColors.updateLinkLight
    )
    val modifier = coil3.compose.k_2.c(Modifier)
        .padding(top = dimensionResource(R.dimen.thirty_two_dp))
        .semantics(mergeDescendants = false) { contentDescription = versionUpdateCntDesc }
        .testTag(versionUpdateTestTag)
    // The click handler is added after padding and semantics, so the whole text acts as the link
    // and calls onUpdateClicked on each tap. The underline marks it as clickable.
    Text(
        text = text,
        modifier = modifier.clickable { onUpdateClicked() },
        textDecoration = TextDecoration.Underline,
        style = style
    )
}
