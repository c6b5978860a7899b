/*
 * Design-time preview that renders ActionButtonContent with two sample strings on a background.
 */
package app.preferences.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun PreviewContent() {
    ActionButtonContent("Tap or Sign In to Get Started", "Tap here to begin the sign-in process to link your Driver Instructions Account")
}
