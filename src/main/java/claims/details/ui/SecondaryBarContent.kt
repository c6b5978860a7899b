/*
 * Draws a 70%-width placeholder bar at the thumbnail bar height, tinted with the second supplied
 * color, so colors needs at least two entries or indexing throws.
 */
package claims.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.galberio.mobile.android.claims.details.ui.R

/**
 * An instance can stand in for any composable lambda.
 */
class SecondaryBarContent(private val colors: List<Color>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Spacer(Modifier.fillMaxWidth(0.7f).height(dimensionResource(R.dimen.thumbnail_bar_height)).background(colors[1]))
    }
}
