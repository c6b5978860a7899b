/*
 * Two-argument function object whose behavior depends on the_case and on the type stored in
 * the_value. Case 0 draws a tracking-number row from a stored string. Case 1 drives the
 * expand-or-submit step of a LabelCreatedViewModel from the app's transaction details, and any
 * other case updates the checked flag of one rating option in a UserProfileViewModel. Each case
 * casts the_value and its arguments to the types it needs, so a mismatched constructor and case
 * throws ClassCastException.
 */
package app.ui.delivery

import androidx.compose.runtime.Composer
import F0.U0_2.a as updateChangedFlags
import app.cancel.LabelCreatedViewModel
import shipping.ShippingStatusItem
import app.brilevik.UserProfileViewModel
import com.galberio.mobile.android.UpsApp
import app.util.StringChecks

class MultiCaseLambda : Function2<Any?, Any?, Any?> {
    private val the_case: Int
    private val the_value: Any

    // The tracking number variant always runs case 0.
    constructor(`$trackingNumber`: kotlin.String, target1: Int) {
        the_case = 0
        the_value = `$trackingNumber`
    }

    /**
     * This constructor needs a target1 other than 0, since case 0 casts the_value to String.
     */
    constructor(viewModel: ViewModel, target1: Int) {
        the_case = target1
        the_value = viewModel
    }

    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        when (the_case) {
            0 -> {
                AddressCardComposables.TrackingNumberRow(
                    the_value as kotlin.String,
                    arg0 as Composer,
                    updateChangedFlags(1)
                )
                return kotlin.Unit
            }
            1 -> {
                // arg0 must be Unit and arg1 a callback taking Unit.
                val viewModel = the_value as LabelCreatedViewModel
                arg0 as kotlin.Unit
                val tampered = arg1 as Function1<kotlin.Unit, kotlin.Unit>
                val lastLabel: String = UpsApp.emptyString
                // Transaction details come from the UpsApp singleton and are read at call time.
                val transactionDetails = UpsApp.getInstance().getTransactionDetails()
                val hasTransactionTag = StringChecks.hasValue(transactionDetails.bundleTag)
                // expandedState records whether the bundle tag has a value, and the tag is copied
                // into transactionIdState only in that case.
                viewModel.expandedState.value = hasTransactionTag
                if (hasTransactionTag) {
                    viewModel.transactionIdState.value = transactionDetails.bundleTag
                }
                // The flag just written is read back. Example: a tag for which
                // StringChecks.hasValue is true leaves expandedState true and submitState true,
                // and the callback is not called; otherwise the callback runs with Unit.
                if (!viewModel.expandedState.value) {
                    tampered.invoke(kotlin.Unit)
                } else {
                    viewModel.submitState.value = true
                }
                return kotlin.Unit
            }
            else -> {
                // arg0 is the new checked flag and arg1 the index into ratingOptions.
                val viewModel = the_value as UserProfileViewModel
                val isChecked = arg0 as Boolean
                val optionIndex = arg1 as Int
                val option = viewModel.ratingOptions[optionIndex]
                val index = option.labelResourceId
                val code = option.code
                // The entry is replaced by a new item that keeps the old code and label id.
                // Example: invoke(true, 2) on an item with code c and label l stores
                // ShippingStatusItem(c, l, true) at index 2.
                viewModel.ratingOptions[optionIndex] = ShippingStatusItem(
            code,
            index,
            isChecked
        )
                return kotlin.Unit
            }
        }
    }
}
