/*
 * Fills a bottom-sheet column with one text row showing the dry_ice_description_top string,
 * passing null as the row's first argument; SheetComposables wraps this object as infoSheetSecond.
 */
package createclaim.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.DialogWidgets
import com.galberio.mobile.android.R

object InfoBottomSheetSecondContent : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        DialogWidgets.showTextRow(
            null,
            stringResource(R.string.dry_ice_description_top),
        )
    }
}
