/*
 * Stacks two rounded surfaces vertically and centres them in a full-width column painted with the
 * given gradient. The first surface holds CardBackgroundContent. The second, set apart by the
 * default padding, holds BoxTopContent, which receives backgroundColor.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.galberio.mobile.android.R

@Composable
fun ColoredBoxContent(
    gradientBrush: LinearGradient,
    paddingStart: Dp,
    backgroundColor: Color
) {
    // paddingStart is applied as horizontal padding, so the same inset goes on both sides. The
    // vertical inset comes from margin_medium.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(gradientBrush)
            .padding(horizontal = paddingStart, vertical = dimensionResource(R.dimen.margin_medium)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Surface(
            modifier = Modifier.clip(RoundedCornerShape(dimensionResource(R.dimen.fw_corner_radius_small)))
        ) {
            CardBackgroundContent()
        }
        // Padding comes before clip, so the gap above sits outside the rounded shape and is not
        // clipped.
        Surface(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.fw_default_padding))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.fw_corner_radius_small)))
        ) {
            BoxTopContent(backgroundColor = backgroundColor)
        }
    }
}

@Composable
fun CardBackgroundContent() {
}

@Composable
fun BoxTopContent(
    backgroundColor: Color
) {
}
