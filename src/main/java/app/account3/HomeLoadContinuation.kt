/*
 * When resumed, stores the result, sets the top bit of labelBits and calls viewModel.loadLabels
 * with this object as its continuation.
 */
package app.account3

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HomeLoadContinuation(
    private val viewModel: HomeViewModel,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.labelBits = this.labelBits or Int.MIN_VALUE
        return viewModel.loadLabels(this)
    }
}
