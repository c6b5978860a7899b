/*
 * The invoke operator lets LabelContent() be called like a composable to draw the driver package
 * note label.
 */
package app.synorio

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object LabelContent {

    @Composable
    operator fun invoke() {
        Text(stringResource(R.string.driver_package_note_label))
    }





}
