package addresslist

import app.addressbook.ui.ProfileUiState
import app.addressbook2.trackAddAddressClick
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Tracks the address book's Add Address tap for [viewModel]'s user, as a task on the caller's scope. */
class AddAddressTracker(
    private val viewModel: ProfileUiState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = trackAddAddressClick(viewModel)
}
