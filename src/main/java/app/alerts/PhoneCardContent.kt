/*
 * Draws one toggleable text-notification row inside a card. The row holds a title that takes the
 * free width and, only while selected is true, a trailing check-mark icon. The whole row acts as a
 * checkbox whose change handler is a SelectionToggleLambda built from the view model and onToggle.
 * Text and icon colours follow the dark-theme check, and each element is wrapped by withTestTag.
 */
package app.alerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import app.flags.PhoneAlertViewModel
import app.preferences.ui.TestTagSemanticsLambda2
import app.support.AutomationStrings
import app.support.dpToSp
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import unnamed.ComposeTestTags as ComposeTestTagUtil

class PhoneCardContent(val selected: Boolean, val viewModel: PhoneAlertViewModel,
                       val onToggle: SelectAllTextNotificationsAction,val text: String) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // The whole row is the toggle target. Its checked state comes only from selected, so the
        // row shows that value and relies on the handler to change it.
        Row(
            modifier = ComposeTestTagUtil.withTestTag(
                2131826273,
                Modifier
                    .fillMaxWidth()
                    .toggleable(
                        value = this.selected,
                        role = Role.Checkbox,
                        onValueChange = remember(viewModel, onToggle) {
                            // Remembered on viewModel and onToggle, so recompositions reuse the
                            // same handler and a new one is built only when either key changes.
                            SelectionToggleLambda(viewModel, onToggle, 1)
                        }
                    ),
                stringResource(R.string.cd_optional)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The displayed label comes from a string resource; the text parameter feeds only the
            // semantics below. The semantics properties are remembered on text, so they are
            // rebuilt only when it changes. weight(1f, fill = true) gives the title all the width
            // the icon leaves, which pushes the icon to the row's end.
            Text(
                text = stringResource(R.string.text_notification),
                color = if (DarkThemeChecker.isDark()) AppColors.textOnDark else AppColors.textOnLight,
                style = MaterialTheme.typography.titleMedium
                    .copy(
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        lineHeight = dpToSp(dimensionResource(R.dimen.padding_medium))
                    ),
                modifier = ComposeTestTagUtil.withTestTag(
                    2131826271,
                    Modifier
                        .weight(1.0f, true)
                        .padding(
                            start = dimensionResource(R.dimen.padding_large),
                            top = dimensionResource(R.dimen.padding_large),
                            bottom = dimensionResource(R.dimen.padding_large)
                        )
                        .semantics(
                            mergeDescendants = false,
                            properties = remember(text) { TestTagSemanticsLambda2(text, 3) }
                        ),
                    stringResource(R.string.cd_optional)
                )
            )
            // An unselected row has no icon, so the weighted title then spans the full row width.
            if (this.selected) {
                Icon(
                    modifier = ComposeTestTagUtil.withTestTag(
                        2131826245,
                        Modifier
                            .padding(end = dimensionResource(R.dimen.padding_large))
                            .size(dimensionResource(R.dimen.padding_large)),
                        stringResource(R.string.cd_optional)
                    ),
                    painter = painterResource(R.drawable.ic_checkmark_offwhite_bold),
                    tint = if (!DarkThemeChecker.isDark()) {
                        // With the condition negated, not dark picks textOnLight and dark picks
                        // textOnDark, the same mapping the title uses.
                        AppColors.textOnLight
                    } else {
                        AppColors.textOnDark
                    },
                    contentDescription = AutomationStrings.joinWithUnderscore(
                        stringResource(R.string.automation_check_mark_icon)
                    )
                )
            }
        }
    }
}
