/*
 * Wraps one no-argument action whose behavior arrowPosition picks. Position 0 treats holdAnalytics
 * as DalleNorAnalytics and reports a click. Any other position treats it as an image pipeline
 * ProducerSequenceFactory and returns a wrapped producer. A holdAnalytics of the wrong type for
 * the position fails with a ClassCastException when invoke runs, not when the object is built.
 */
package app.hold

import com.facebook.imagepipeline.core.ProducerSequenceFactory as AddressBookViewModel
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.producers.Producer as X_2
import com.facebook.imagepipeline.producers.RemoveImageTransformMetaDataProducer as c0_2
import singleton.InstanceHolder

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
                // Any other position expects a ProducerSequenceFactory, whose background network
                // fetch sequence is wrapped.
                val viewModel = holdAnalytics as AddressBookViewModel
                InstanceHolder.ensureInstance()
                // The sequence is read after ensureInstance. It is then wrapped in a
                // RemoveImageTransformMetaDataProducer, which invoke returns.
                val value: Any = viewModel.backgroundNetworkFetchToEncodedMemorySequence
                @Suppress("UNCHECKED_CAST")
                c0_2(value as X_2<EncodedImage?>)
            }
        }
    }
}
