/*
 * Wraps the request state of the review-and-pay model, starting from an empty ReviewAndPayModel.
 */
package app.payment.shipping

import app.checkout3.ResourceState

import com.galberio.mobile.android.payment.reviewandpay.model.ReviewAndPayModel

data class ReviewAndPayInitialValue(
    val reviewAndPayState: ResourceState<ReviewAndPayModel> = ResourceState(ReviewAndPayModel())
)
