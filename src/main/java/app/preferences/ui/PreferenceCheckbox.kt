/*
 * Draws a hoisted checkbox with a view-more label beside it; both the box and the label report
 * changes through onCheckChanged, and nothing changes on screen until the caller passes a new
 * checked value. The checked colour follows the dark theme, and both parts get a content
 * description plus an automation tag.
 */
package app.preferences.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.support.AutomationStrings
import app.support.Logger2
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import app.support.withStringTag

@Composable
fun PreferenceCheckbox(checked: Boolean, onCheckChanged: (Boolean) -> Unit) {

    // viewMoreText and txtContDesc hold the same underscore-joined label text, used as content
    // descriptions for the box and the label.
    var viewMoreText: String = AutomationStrings.joinWithUnderscore(stringResource(id = R.string.LblPreferencesViewMore))
    val txtContDesc: String =
        AutomationStrings.joinWithUnderscore(stringResource(id = R.string.LblPreferencesViewMore))
    // Logs on every recomposition, not only on user changes.
    Logger2.d("Checkbox state : $checked")

    var _UPSColors = AppColors.checkboxChecked

    // Dark theme replaces the light checked colour; the other checkbox colours stay at
    // CheckboxDefaults values.
    if (DarkThemeChecker.isDarkTheme()) _UPSColors = AppColors.checkboxCheckedDark

    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckChanged,
            modifier = Modifier.semantics { contentDescription = viewMoreText }
                .withStringTag(2131826244, stringResource(id = R.string.AccessibilityAutomationTagString)),
            colors = CheckboxDefaults.colors(
                checkedColor = _UPSColors
            )
        )
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // Tapping the label sends the inverse of the current state, so a label tap on an
            // unchecked box sends true.
            Text(text = stringResource(id = R.string.LblPreferencesViewMore),
                modifier = Modifier.padding(start = dimensionResource(id = 2131165394))
                    .clickable(
                        onClick = {
                            onCheckChanged(!checked)
                        })
                    .semantics { contentDescription = txtContDesc }
                    .withStringTag(2131826242, stringResource(id = R.string.AccessibilityAutomationTagString)),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }

}
