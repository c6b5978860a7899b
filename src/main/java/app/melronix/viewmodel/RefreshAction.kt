package app.melronix.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RefreshAction(
    private val viewModel: StoreLocatorViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The compiled form's constructor, which Java callers pass a null continuation. */
    constructor(viewModel: StoreLocatorViewModel, continuation: Continuation<*>?) : this(viewModel)

    /**
     * The scope is unused; refreshing simply reloads drop locations through the view model.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadDropLocations()
    }
}
