/*
 * A label function that ignores both the model and the flag, so it returns the same text for every
 * input.
 */
package app.payment.shipping

import com.galberio.mobile.android.payment.reviewandpay.model.ReviewAndPayModel

class ReviewAndPayModelLabelProvider : (ReviewAndPayModel, Boolean) -> String {
    override fun invoke(
        p1: ReviewAndPayModel,
        p2: Boolean
    ): String {
        return String.toString()
    }
}
