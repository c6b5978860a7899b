/*
 * Exposes the spacing scale to composables, falling back to Paddings() when no provider sits above
 * them.
 */
package app.ui.theme2

import androidx.compose.runtime.staticCompositionLocalOf

val LocalPaddings = staticCompositionLocalOf { Paddings() }
