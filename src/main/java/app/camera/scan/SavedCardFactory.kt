/*
 * Holds two independent factory lambdas. One creates a full-size PreviewView from a Context. The
 * other rebuilds a SavedCardModel from a map of its field values. They share no state.
 */
package app.camera.scan

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.checkout.model.BillingAddress

/**
 * Factory lambdas for the camera preview view and for [SavedCardModel].
 *
 * - [androidPreviewCamera]: creates a [PreviewView] that fills its parent.
 * - [commonMain]: rebuilds a [SavedCardModel] from its saved map.
 */
object SavedCardFactory {

    val androidPreviewCamera: (Context) -> View = {
        PreviewView(it).apply {
            // MATCH_PARENT in both directions makes the preview fill whatever container hosts it.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Each value is cast to a non-null type, so a missing key, a null value or a wrong type (a
     * Long for id, say) throws. cardDisplayNumber is read from the "number" key, not
     * "cardDisplayNumber".
     */
    val commonMain: (Map<String, Any?>) -> SavedCardModel = { it: Map<String, Any?> ->
        SavedCardModel(
            id = (it["id"] as Int),
            type = (it["type"] as String),
            cardNumber = (it["cardNumber"] as String),
            cardDisplayNumber = (it["number"] as String),
            nickName = (it["nickName"] as String),
            expiryDate = (it["expiryDate"] as String),
            expiryMonth = (it["expiryMonth"] as String),
            expiryYear = (it["expiryYear"] as String),
            securityCode = (it["securityCode"] as String),
            isExpiringSoon = (it["isExpiringSoon"] as Boolean),
            isExpired = (it["isExpired"] as Boolean),
            isDefault = (it["isDefault"] as Boolean),
            isSelected = (it["isSelected"] as Boolean),
            billingAddress = (it["billingAddress"] as BillingAddress),
            profileAddress = (it["profileAddress"] as BillingAddress),
            isSaveCardToProfile = (it["isSaveCardToProfile"] as Boolean),
            isOneTimeCard = (it["isOneTimeCard"] as Boolean),
            key = (it["key"] as String),
            cvv = (it["cvv"] as String),
            cardType = (it["cardType"] as String),
            chargeTypeCode = (it["chargeTypeCode"] as String),
            paymentMediaTypeCode = (it["paymentMediaTypeCode"] as String)
        )
    }
}
