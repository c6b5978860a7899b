/*
 * Holds one shared composable lambda rendering the localized add string as Text.
 */
package app.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import resources.StringResources

object ButtonContentHolder {
    val buttonLabelContent: @Composable () -> Unit = { Text(text = StringResources.string(R.string.add)) }
}
