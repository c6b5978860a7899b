/*
 * Draws a small rounded bar centred at the top of a full-width row, with vertical padding taken
 * from dimension resources; the highlighted flag picks the bar's colour.
 */
package createclaim.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.theme2.AppColors

@Composable
fun BoxedBackdropContent(highlighted: Boolean) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = dimensionResource(2131166002), bottom = dimensionResource(2131165664))

    Box(modifier = modifier, contentAlignment = Alignment.TopCenter) {
        // The bar's height uses the same dimension resource as the outer bottom padding, so
        // changing that resource changes both.
        Box(
            modifier = Modifier
                .size(dimensionResource(2131165378), dimensionResource(2131165664))
                .background(
                    color = (if (highlighted) AppColors.LightContent else AppColors.DarkIcon).copy(
                        alpha = 0.4f
                    ),
                    shape = RoundedCornerShape(dimensionResource(2131165860))
                )
        )
    }
}
