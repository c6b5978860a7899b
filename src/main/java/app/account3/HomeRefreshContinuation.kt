/*
 * Holds a view model, an address token response, an address list, the resumed result and labelBits
 * for use by processSuccess. When resumed, it stores the result, sets the top bit of labelBits and
 * calls processSuccess with a null value, false and itself as the continuation.
 */
package app.account3

import com.galberio.mobile.android.tracking.home.model.HomePageAddressTokenResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HomeRefreshContinuation(
    private val viewModel: HomeViewModel,
    continuation: Continuation<HomeRefreshContinuation>?
) : ContinuationImpl(continuation as kotlin.coroutines.Continuation<kotlin.Any?>?) {
    var savedViewModel: HomeViewModel? = null
    var addressTokenResponse: HomePageAddressTokenResponse? = null
    var addresses: List<Any>? = null
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.labelBits = this.labelBits or Int.MIN_VALUE
        return viewModel.processSuccess(null, false, this)
    }
}
