/*
 * Holds one reusable composable lambda that draws the error icon.
 */
package jaldelin.ui

import androidx.compose.runtime.Composable

@JvmField
val errorIconContent: @Composable () -> Unit = {
    ErrorIcon()
}
