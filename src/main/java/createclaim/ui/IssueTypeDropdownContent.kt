/*
 * Renders a read-only text field as the anchor of an exposed dropdown, plus the menu that lists
 * issue types. Focus and expansion live in two MutableState holders owned by the caller: the field
 * writes focus into focusState, and picking an item or dismissing the menu writes false into
 * expandedState. The border is thin and faded to 38% of the primary colour only while the field is
 * neither focused nor expanded. Choosing an item reports its IssueType through onIssueSelected.
 */
package createclaim.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.dimensionResource
import com.galberio.mobile.android.claims.createclaim.model.IssueType
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

@Composable
fun ExposedDropdownMenuBoxScope.IssueTypeDropdownContent(
    label: String,
    focusState: MutableState<Boolean>,
    expandedState: MutableState<Boolean>,
    issueTypes: List<Pair<IssueType, String>>,
    onIssueSelected: (IssueType) -> Unit,
    selectedIssue: IssueType
) {
    // Remembered once, so the same focus lambda is passed on every recomposition; it writes
    // straight through to the caller's focusState.
    val onFocusChange = remember { { state: FocusState -> focusState.value = state.isFocused } }
    val focused by focusState
    val expanded by expandedState
    // Inactive needs both flags false; for example, focused false with expanded true still counts
    // as active and gets the thicker, full-colour border.
    val isInactive = !focused && !expanded
    val borderWidth = if (isInactive) dimensionResource(2131166000) else dimensionResource(2131165397)
    val borderColor = if (!focused && !expanded) {
        MaterialTheme.colorScheme.primary.copy(alpha = 0.38f)
    } else {
        MaterialTheme.colorScheme.primary
    }
    // menuAnchor marks this field as the element the dropdown positions itself against, and it
    // needs the ExposedDropdownMenuBoxScope receiver.
    val borderModifier = Modifier
        .menuAnchor()
        .fillMaxWidth()
        .onFocusChanged(onFocusChange)
        .border(
            borderWidth,
            borderColor,
            RoundedCornerShape(dimensionResource(2131165394))
        )
    // Dark theme gives a transparent container with light text, and light theme gives a light fill
    // with dark text. Indicator lines are transparent in both, so the custom border is the only
    // outline.
    val textFieldColors = ExposedDropdownMenuDefaults.textFieldColors(
        focusedContainerColor = if (DarkThemeChecker.isDarkTheme()) {
            Color.Transparent
        } else {
            AppColors.LightContent
        },
        unfocusedContainerColor = if (DarkThemeChecker.isDarkTheme()) {
            Color.Transparent
        } else {
            AppColors.LightContent
        },
        focusedTextColor = if (DarkThemeChecker.isDarkTheme()) {
            AppColors.LightContent
        } else {
            AppColors.DarkContent
        },
        unfocusedTextColor = if (DarkThemeChecker.isDarkTheme()) {
            AppColors.LightContent
        } else {
            AppColors.DarkContent
        },
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
    )
    // The field is read-only, so edits are ignored
    val onSelect = remember { { value: String -> } }
    TextField(
        value = label,
        onValueChange = onSelect,
        modifier = borderModifier,
        readOnly = true,
        placeholder = { IssueTypePlaceholder() },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value) },
        singleLine = true,
        colors = textFieldColors
    )
    val menuExpanded = expandedState.value
    // Dismissing the menu, for example by tapping outside it, collapses it by writing false to the
    // shared expandedState.
    val onDismiss = remember { { expandedState.value = false } }
    // The translucent colour is composited over an 8% overlay here, giving a single colour for the
    // menu's background.
    val menuBackground = if (DarkThemeChecker.isDarkTheme()) {
        AppColors.Overlay.copy(alpha = 0.41f).compositeOver(AppColors.Overlay.copy(alpha = 0.08f))
    } else {
        AppColors.LightContent.copy(alpha = 0.29f).compositeOver(AppColors.Overlay.copy(alpha = 0.08f))
    }
    ExposedDropdownMenu(
        expanded = menuExpanded,
        onDismissRequest = onDismiss,
        modifier = Modifier.background(menuBackground, RectangleShape)
    ) {
        // Each pair gives the IssueType to report and the text to show; a click reports the type
        // first and then closes the menu.
        issueTypes.forEach { (type, text) ->
            DropdownMenuItem(
                text = { Text(text) },
                onClick = {
                    onIssueSelected(type)
                    expandedState.value = false
                }
            )
        }
    }
}
