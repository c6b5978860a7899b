/*
 * Shows a view button's label from its string resource in normal weight. Font size and line height
 * come from dimension resources converted through dpToSp.
 */
package app.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.support.dpToSp
import com.galberio.mobile.android.R
import com.galberio.mobile.android.tracking.home.model.FromMeViewButton
import androidx.compose.ui.text.font.FontWeight

@Composable
fun ViewButtonLabel(viewButton: FromMeViewButton) {
    Text(
        text = stringResource(viewButton.labelResourceId),
        fontSize = dpToSp(dimensionResource(R.dimen.text_small)),
        fontWeight = FontWeight.Normal,
        lineHeight = dpToSp(dimensionResource(R.dimen.primary_color_alpha))
    )
}
