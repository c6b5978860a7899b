/*
 * Suspending effect that scrolls the list by the offset in the shared float ref. It does so only
 * after the first rate call, and only when the view-all text equals this effect's label.
 */
package app.ship.ui

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class ScrollToViewAllEffect(
    private val model: EntryFieldViewModel,
    private val label: String,
    private val state: LazyListState,
    private val ref: Ref.FloatRef,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both conditions must hold. If the text differs from the label, no scroll happens even
        // after the first rate call.
        if(!model.isFirstRateCall.value && model.viewAllServicesText.value == label) {
            state.scrollBy(ref.element)
        }
    }
}
