/*
 * Exposes the elevation scale to composables, falling back to Elevations() when no provider sits
 * above them.
 */
package app.ui.theme2

import androidx.compose.runtime.staticCompositionLocalOf

val LocalElevations = staticCompositionLocalOf { Elevations() }
