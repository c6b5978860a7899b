/*
 * Holds the body of a column-scoped card as a composable lambda: one full-width row, padded by a
 * dimension resource and centred vertically, that contains only the setup header.
 */
package app.ui.delivery

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

object CardComposableHolder {
    val cardContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(dimensionResource(2131165318)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            showSetupHeader()
        }
    }
}
