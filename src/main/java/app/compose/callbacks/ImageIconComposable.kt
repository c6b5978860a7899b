/*
 * Draws the package tab icon, using the full drawable when isEnabled is true and the faded one
 * otherwise, with the given content description.
 */
package app.compose.callbacks

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

class ImageIconComposable(
    val isEnabled: Boolean,
    val contentDescription: String,
) {
    @Composable
    fun Content() {
        val drawable = if (isEnabled) R.drawable.ic_tab_package else R.drawable.ic_tab_package_faded
        Image(painter = painterResource(id = drawable), contentDescription = contentDescription)
    }
}
