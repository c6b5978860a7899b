/*
 * Holds three composable lambdas for the preset screens: two loading dialogs that differ only in
 * the action they pass, and a start-aligned title.
 */
package app.entryfield.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.LoadingDialog
import createclaim.ui.IndexedAction

object PresetComposables {
    /**
     * remember keeps one IndexedAction(1) instance across recompositions, so LoadingDialog gets
     * the same action each time.
     */
    val dialogComposable: @Composable () -> Unit = {
        val action = remember { IndexedAction(1) }
        LoadingDialog(action)
    }

    val sheetComposable: @Composable () -> Unit = {
        val action = remember { NoOpAction() }
        LoadingDialog(action)
    }

    /**
     * The title text comes from a string resource id and uses titleMedium with its line height
     * fixed at 16sp.
     */
    val titleComposable: @Composable () -> Unit = {
        Text(
            text = stringResource(2131823083),
            color = presetTextColor(),
            style = MaterialTheme.typography.titleMedium.copy(
                lineHeight = 16.sp
            ),
            textAlign = TextAlign.Start
        )
    }
}
