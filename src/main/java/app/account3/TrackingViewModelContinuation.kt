/*
 * Holds the suspended state of resumeTracking, meaning its saved view model, last result and
 * label, so that it can be re-entered.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account3

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state for [HomeViewModel.resumeTracking].
 */
class TrackingViewModelContinuation(
    val viewModel2: HomeViewModel,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var `L$0`: HomeViewModel? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of label, then re-enters resumeTracking with null and this object.
        this.label = this.label or Int.MIN_VALUE
        return this.viewModel2.resumeTracking(null, this)
    }
}
