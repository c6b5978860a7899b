/*
 * Shows one text row with the did-you-know description string inside a column. The first argument
 * to showTextRow is null, and the column scope goes unused.
 */
package createclaim.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.components.showTextRow
import com.galberio.mobile.android.R as Res

object InfoBottomSheetLambda : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        showTextRow(
            null,
            stringResource(
                Res.string.claims_did_you_know_desc
            )
        )
    }
}
