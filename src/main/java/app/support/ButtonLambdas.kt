/*
 * Holds fixed Compose content lambdas. Each one renders a single string resource as a Text, ready
 * to pass into a button's content slot.
 */
package app.support

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

 object ButtonLambdas {
    /**
     * The RowScope receiver matches the content slot of Material 3 buttons such as TextButton. The
     * members without a receiver fit slots typed as a plain composable lambda.
     */
    internal val textButtonContentA: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_lbl_view_error)) }

    internal val textButtonContentB: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_lbl_okay)) }

    internal val buttonContentA: @Composable () -> Unit = { Text(stringResource(R.string.txt_option_print)) }

    internal val buttonContentB: @Composable () -> Unit = { Text(stringResource(R.string.txt_option_email)) }

    internal val textButtonContentC: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.txt_btn_retry_label)) }

    internal val textButtonContentD: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.btn_lbl_okay)) }

    internal val buttonContentC: @Composable () -> Unit = { Text(stringResource(R.string.txt_option_cancel)) }

    internal val buttonContentD: @Composable () -> Unit = { Text(stringResource(R.string.txt_option_continue)) }
}
