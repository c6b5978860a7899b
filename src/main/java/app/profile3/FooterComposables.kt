/*
 * Draws the footer as a single ProfileIcon with horizontal padding, and uses the terms-of-use
 * string as its test tag so UI tests can find it.
 */
package app.profile3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R

val footerComposable: @Composable () -> Unit = {
    ProfileIcon(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.padding_2dp)),
        iconTestTag = stringResource(R.string.terms_of_use),
    )
}
