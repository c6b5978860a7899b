/*
 * Wraps a composable slot in a Column padded on all sides by spacing5x, so an instance can be
 * invoked wherever a plain content lambda would be called.
 */
package createclaim.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

private class ColumnSlotContent(
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.spacing5x)),
        ) {
            content()
        }
    }
}
