/*
 * Wraps LabelContent as a reusable composable lambda for label slots.
 */
package app.synorio

import androidx.compose.runtime.Composable

 val LabelComposable: @Composable () -> Unit = {
    LabelContent()
}
