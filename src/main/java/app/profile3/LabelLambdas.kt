/*
 * Exposes five composable lambdas, each drawing a ProfileIcon at the shared profile icon height
 * with its own tag. Each public val forwards to a private holder object, so callers reach only the
 * lambdas, and each val keeps one lambda instance for every use. Four tags come from a single
 * string resource. The formatted tag joins two resources through AutomationStrings.
 */
package app.profile3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.height as h
import app.support.AutomationStrings

object LabelLambdas {

    val settingsLabel: @Composable () -> Unit = { SettingsLabel.Content() }
    val profileLabel: @Composable () -> Unit = { ProfileLabel.Content() }
    val formattedLabel: @Composable () -> Unit = { FormattedLabel.Content() }
    val detailLabel: @Composable () -> Unit = { DetailLabel.Content() }
    val noteLabel: @Composable () -> Unit = { NoteLabel.Content() }

    private object SettingsLabel {
        @Composable
        fun Content() {
            // Every holder reads the same dimension resource, so changing profile_icon_height
            // resizes all five icons at once.
            ProfileIcon(
                modifier = Modifier
                    .h(dimensionResource(id = R.dimen.profile_icon_height)),
                iconTestTag = stringResource(id = R.string.settings),
            )
        }
    }

    private object ProfileLabel {
        @Composable
        fun Content() {
            ProfileIcon(
                modifier = Modifier
                    .h(dimensionResource(id = R.dimen.profile_icon_height)),
                iconTestTag = stringResource(id = R.string.user_profile),
            )
        }
    }

    private object FormattedLabel {
        @Composable
        fun Content() {
            // The FAQ text goes first and the external-site notice second. The result depends on
            // how appendSuffix combines them.
            ProfileIcon(
                modifier = Modifier
                    .h(dimensionResource(id = R.dimen.profile_icon_height)),
                iconTestTag = AutomationStrings.appendSuffix(
                    stringResource(id = R.string.faqs),
                    stringResource(id = R.string.field_will_open_in_an_external_site),
                ),
            )
        }
    }

    private object DetailLabel {
        @Composable
        fun Content() {
            ProfileIcon(
                modifier = Modifier
                    .h(dimensionResource(id = R.dimen.profile_icon_height)),
                iconTestTag = stringResource(id = R.string.fdx_detail),
            )
        }
    }

    private object NoteLabel {
        @Composable
        fun Content() {
            // stringResource is read on each composition, so a configuration change picks up the
            // new text.
            ProfileIcon(
                modifier = Modifier
                    .h(dimensionResource(id = R.dimen.profile_icon_height)),
                iconTestTag = stringResource(id = R.string.opens_ups_dot_com),
            )
        }
    }
}
