package app.account3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine ImsCookieSuccessAction launches once the IMS cookie is in: sets the shared session. */
class ObserveDataStateLambda(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    /** The compiled form ImsCookieSuccessAction builds: the view model, then the continuation. */
    constructor(viewModel: HomeViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = ObserveDataStateCoroutine(viewModel).run()
}
