/*
 * Wraps two different two-argument callbacks behind one function type, and the public constructor
 * used decides which one runs. Kind 0 renders DeliveryTimesList for a
 * ChangeDeliveryWindowViewModel, with the first argument as the Composer. Kind 1 writes a promo
 * flag and a rating id into a ShipOptionsViewModel's applied options.
 */
package app.ui.delivery

import androidx.compose.runtime.Composer
import app.brilevik.ShipOptionsViewModel
import F0.U0_2
import app.changedelivery.ChangeDeliveryWindowViewModel
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import androidx.lifecycle.ViewModel
/**
 * Only the two public constructors set kind and target, and they always set them together, so the
 * cast in each branch matches the stored view model.
 */
class AppliedOptionsUpdateLambda private constructor(
    private val kind: Int,
    private val target: ViewModel,
) : (Any?, Any?) -> Unit {
    constructor(viewModel: ShipOptionsViewModel) : this(1, viewModel)

    // The variant argument is ignored; this constructor always renders the delivery times list.
    @Suppress("UNUSED_PARAMETER")
    constructor(viewModel: ChangeDeliveryWindowViewModel, variant: Int) : this(0, viewModel)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as ChangeDeliveryWindowViewModel
                DeliveryTimesList(
                    viewModel,
                    p1 as Composer,
                    U0_2.a(1),
                )
            }

            else -> {
                val viewModel = target as ShipOptionsViewModel
                val isPromoApplied = p1 as Boolean
                val ratingId = p2 as String
                // The cast to a non-null AppliedOptions throws if the state holds null. The copy
                // replaces only isPromoApplied and ratingId and keeps every other field. For
                // example, p1=true and p2="r1" give the same options with the promo applied and
                // rating "r1".
                val current = viewModel.appliedOptions.value as AppliedOptions
                viewModel.setAppliedOptions(
                    current.copy(
                        isPromoApplied = isPromoApplied,
                        ratingId = ratingId,
                    ),
                )
            }
        }
    }
}
