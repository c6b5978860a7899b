/*
 * Adapts a two-argument callback to one of two targets, chosen by the constructor that built it.
 * Mode 0 treats the arguments as country and currency strings and asks the reschedule presenter to
 * load payment methods. Mode 1 renders ClaimStatusDetails for the stored claim, using the Composer
 * passed first.
 */
package app.actions3

import androidx.compose.runtime.Composer
import app.claims2.PaymentCheckoutViewModel
import claimdetails.ClaimStatusDetails
import com.galberio.mobile.android.claims.details.model.ClaimDetails
import F0.U0_2.a as updateChangedFlags
import app.dallenor.reschedule2.ReschedulePaymentViewModel

class CountryCurrencyHandler private constructor(
    private val mode: Int,
    private val target: Any
) : (Any?, Any?) -> Any {

    constructor(presenter: ReschedulePaymentViewModel) : this(0, presenter)
    /**
     * The tag is not stored, so any number selects mode 1.
     */
    constructor(claimDetails: ClaimDetails, tag: Int) : this(1, claimDetails)

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (mode) {
            0 -> {
                val presenter: PaymentCheckoutViewModel = target as ReschedulePaymentViewModel
                val country = p1 as String
                val currency = p2 as String
                presenter.loadPaymentMethods(country, currency)
            }

            else -> {
                val details = target as ClaimDetails
                val composer = p1 as Composer
                ClaimStatusDetails(details, composer, updateChangedFlags(1))
            }
        }
        return Unit
    }
}
