/*
 * Suspending effect that scrolls the list by the offset currently stored in the shared float ref,
 * but only once the model's first-rate-call flag has cleared.
 */
package app.ship.ui

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class ScrollToServicesEffect(
    private val model: EntryFieldViewModel,
    private val state: LazyListState,
    private val ref: Ref.FloatRef,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no braces, this condition guards only the scrollBy call.
        if(!model.isFirstRateCall.value)
        state.scrollBy(ref.element)
    }
}
