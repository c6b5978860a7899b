/*
 * Composable showing a single Text whose content comes from one string resource.
 */
package app.preferences.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun EmptyContentLambda() {
    Text(
        text = stringResource(2131825656)
    )
}
