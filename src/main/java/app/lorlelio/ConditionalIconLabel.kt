/*
 * Draws a clickable error icon only while visibleState is true; its tint follows the dark-theme
 * check, its accessibility text and end padding come from resources, and a click runs
 * StateCallbackAction kind 0 with the callbacks and error state.
 */
package app.lorlelio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.accessibility.AccessibilityModifiers
import app.ui.theme2.AppColors
import app.lambda.PreferenceCallbacks
import theme.DarkThemeChecker

class ConditionalIconLabel(
    private val errorState: MutableState<String>,
    private val callbacks: PreferenceCallbacks,
    private val label: String,
    private val visibleState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Reading visibleState here subscribes this composable to it, so toggling the state adds
        // or removes the icon on recomposition; when false nothing is emitted and no space is
        // taken.
        if (this.visibleState.value) {
            val icon = painterResource(2131231351)
            val color = if (DarkThemeChecker.isDarkTheme()) AppColors.errorIconDark else AppColors.errorIconLight
            val modifier = AccessibilityModifiers.withAccessibilityText(
                2131826252,
                Modifier.padding(end = dimensionResource(2131165428)),
                stringResource(2131821777)
            )
            // Keyed on errorState and callbacks, so the same click action is reused across
            // recompositions and rebuilt only when either key changes.
            val onClick = remember(this.errorState, this.callbacks) {
                StateCallbackAction(0, this.callbacks, this.errorState)
            }
            Icon(icon, this.label, modifier.clickable(onClick = onClick), color)
        }
    }
}
