/*
 * Fills a bottom-sheet column with one text row showing the prohibited_description_first string,
 * passing null as the row's first argument; SheetComposables wraps this object as infoSheetFirst.
 */
package createclaim.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.DialogWidgets
import com.galberio.mobile.android.R

object InfoBottomSheetFirstContent : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        DialogWidgets.showTextRow(
            null,
            stringResource(R.string.prohibited_description_first),
        )
    }
}
