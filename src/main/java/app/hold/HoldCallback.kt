package app.hold

import app.addressbook.AddressBookViewModel
import com.facebook.imagepipeline.producers.X_2
import com.facebook.imagepipeline.producers.c0_2
import singleton.InstanceHolder

/**
 * One Function0 for two cases; arrowPosition selects the branch, and holdAnalytics must be of the
 * type that branch casts to or a ClassCastException is thrown.
 */
class HoldCallback(
    @JvmField val holdAnalytics: Any,
    @JvmField val arrowPosition: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (arrowPosition) {
            // Position 0 expects a DalleNorAnalytics and records the reschedule payment cancel
            // event.
            0 -> {
                (holdAnalytics as DalleNorAnalytics).trackEvent(
                    "reschedule/PaymentCancel",
                    "Profile Menu - Pref. - Del. Hold - Resched. - Checkout  Screen - Cancel - Selection",
                )
                Unit
            }
            else -> {
                // Any other position expects an AddressBookViewModel, whose lazyProducer value
                // must be an X_2.
                val viewModel = holdAnalytics as AddressBookViewModel
                InstanceHolder.get()
                val value: Any = viewModel.lazyProducer.value
                c0_2(value as X_2)
            }
        }
    }
}
