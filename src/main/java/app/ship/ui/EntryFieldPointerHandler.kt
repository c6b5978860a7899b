/*
 * Sends taps on the modified element to an EntryFieldDismissLambda built from the view model.
 */
package app.ship.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import app.ui.callbacks2.EntryFieldDismissLambda

class EntryFieldPointerHandler(val viewModel: EntryFieldViewModel) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Only onTap is handled; detectTapGestures keeps listening until the pointer input
        // coroutine is cancelled.
        detectTapGestures(onTap = EntryFieldDismissLambda(viewModel, 1))
    }
}
