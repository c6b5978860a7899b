/*
 * Holds two composable content lambdas for AnimatedVisibility scopes, each wrapping one section in
 * a padded Box whose spacing is read from dimension resources.
 */
package app.terms

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.signup3.PrivacyScreens
import com.galberio.mobile.android.R
import resources.DimensionResources

object ComposeLambdas {
    /**
     * Shows the terms link section with small top and end padding and large start padding.
     */
    val enterLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier.padding(
                top = DimensionResources.dimensionResource(R.dimen.spacing_sm),
                start = DimensionResources.dimensionResource(R.dimen.spacing_lg),
                end = DimensionResources.dimensionResource(R.dimen.spacing_sm)
            )
        ) {
            ReAcceptUtaScreens.TermsLinkSection()
        }
    }

    /**
     * Shows the privacy header row with the same start and end padding as enterLambda but no top
     * padding, so the two line up horizontally.
     */
    val exitLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier.padding(start = DimensionResources.dimensionResource(R.dimen.spacing_lg), end = DimensionResources.dimensionResource(R.dimen.spacing_sm))
        ) { PrivacyScreens.HeaderRow() }
    }
}
