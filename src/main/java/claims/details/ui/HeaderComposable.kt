/*
 * Invoking the header lays out a column with padding from a dimension resource that holds
 * NoticeRow. NoticeRow is called with the current composer and 0 passed explicitly rather than
 * through the usual composable call syntax.
 */
package claims.details.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

class HeaderComposable {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(dimensionResource(2131165318))
        ) {
            NoticeRow(currentComposer, 0)
        }
    }

    companion object {
        /**
         * The class has no fields, so this one shared instance serves every caller.
         */
        val instance = HeaderComposable()
    }
}
