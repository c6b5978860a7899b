/*
 * Holds two composable lambdas that each draw a ProfileIcon at the shared profile icon height,
 * tagged with a different string resource. Both are vals in an object, so every use passes the
 * same lambda instance.
 */
package app.profile3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.height as h

object HintLabelLambdas {

    /**
     * Each lambda only forwards to a private holder, so these two vals are the sole public entry
     * points.
     */
    val hintLabel: @Composable () -> Unit = { ProfileHintLabel.Content() }
    val footerLabel: @Composable () -> Unit = { ProfileFooterLabel.Content() }

    private object ProfileHintLabel {
        @Composable
        fun Content() {
            // The tag is read through stringResource, so it follows the current locale and
            // configuration.
            ProfileIcon(
                modifier = Modifier
                    .h(dimensionResource(id = R.dimen.profile_icon_height)),
                iconTestTag = stringResource(id = R.string.profile_privacy_hint),
            )
        }
    }

    private object ProfileFooterLabel {
        @Composable
        fun Content() {
            ProfileIcon(
                modifier = Modifier
                    .h(dimensionResource(id = R.dimen.profile_icon_height)),
                iconTestTag = stringResource(id = R.string.accountmanagement_updated_address_shown_in_profile),
            )
        }
    }
}
