/*
 * Renders the top bar's help button from the info_help string plus the given label and click
 * callback.
 */
package app.accounts.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.payment.charges.TopBarTextButton

@Composable
internal fun LabelTopBarContent(label: String, infoClick:() -> Unit) {
    TopBarTextButton(
        stringResource(R.string.info_help),
        label,
        infoClick
    )
}
