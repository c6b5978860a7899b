/*
 * Wraps a sheet's column content as a function object: each call either skips when allowed or
 * renders UploadContent with the stored callbacks, options and sheet state.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

class ModalSheetContent(
    val onDismissRequest: Function0<Unit>,
    val sheetItems: List<UploadOption>,
    val sheetState: SheetState,
    val onItemSelected: Function1<PickedFiles, Unit>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override operator fun invoke(
        sheetScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Nothing to recompose when the inputs are unchanged and the composer may skip
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Passing 0 as the changed mask marks none of these arguments as known unchanged.
            UploadContent(
                this.onDismissRequest,
                this.sheetItems,
                this.sheetState,
                this.onItemSelected,
                composer,
                0
            )
        }
    }
}
