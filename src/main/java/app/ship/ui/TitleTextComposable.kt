/*
 * Shows the title string start-aligned in the theme's titleMedium style with a 16 sp line height.
 * It uses lighterTitleColor when isLighter is true and defaultTitleColor otherwise, so the caller
 * picks the colour variant for the background.
 */
package app.ship.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
fun TitleTextComposable(isLighter:Boolean) {
    Text(
        text = stringResource(R.string.ups_my_choice_title),
        color = if (!isLighter) {defaultTitleColor()}
        else {lighterTitleColor()},
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.titleMedium.copy(
            lineHeight = 16.sp
        )
    )
}
