/*
 * Shows the localized driver-instruction hint string as a plain Text with default styling.
 */
package app.synorio

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun PlaceholderTextComposable() {
    Text(
        text = stringResource(id = R.string.Enter_driver_instruction_hint)
    )
}
