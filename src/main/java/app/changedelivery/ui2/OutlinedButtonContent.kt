/*
 * Fills a button's Row with a caption from R.string.setup_directions followed by a label that has
 * the location icon and empty text. As a RowScope extension it can only be called inside a Row.
 * Both children use the same description resource but different test tags.
 */
package app.changedelivery.ui2

import app.support.withTestTag
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun RowScope.OutlinedButtonContent() {
    val setupDirectionsText = stringResource(id = R.string.setup_directions)

    showCaption(text = setupDirectionsText, modifier = Modifier
        .padding(top = dimensionResource(R.dimen.spacing_3x), bottom = dimensionResource(R.dimen.spacing_3x))
        .withTestTag(cntDesc = stringResource(2131821233), testTag = stringResource(2131826271)))
    showLabel(painter = painterResource(R.drawable.ic_location), text = "", modifier = Modifier
        .withTestTag(cntDesc = stringResource(2131821233), testTag = stringResource(2131826252))
        .padding(start = dimensionResource(R.dimen.spacing_10x)))
}
