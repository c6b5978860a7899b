/*
 * Draws an image from a drawable resource id across the full width at a fixed height, inside an
 * animated visibility block.
 */
package app.home.launchpad

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.galberio.mobile.android.R

/**
 * Displays the FMD placeholder image.
 */
@Composable
fun AnimatedVisibilityScope.PlaceholderImageContent(
    imageRes: Int
) {
    // A null contentDescription keeps accessibility services from announcing the image.
    // ContentScale.Fit fits it within the margin_normal height without cropping, so it may not
    // fill the width.
    Image(
        painter = painterResource(id = imageRes),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.margin_normal)),
        contentScale = ContentScale.Fit,
    )
}
