/*
 * Holds the checkout's twelve handlers as replaceable function values on top of CheckoutCallbacks,
 * and gives the holder value semantics over those slots: equals, hashCode and toString each walk
 * the same twelve properties in declaration order. Callers read a slot and invoke it. The defaults
 * are either the small do-nothing classes in this package or empty lambdas, and premiumPromoCode's
 * default returns an empty string.
 */
package app.ralvabex

import app.checkout3.CheckoutCallbacks
import androidx.compose.runtime.MutableState
import app.premium.PaymentInfo
import app.premium.PromotionalInformation
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

/**
 * Bundle of checkout callbacks. Every slot has a default, so callers supply only the handlers they
 * need, and each property is var so a handler can be swapped later. A default does nothing.
 */
class RalvaBexEvent(
    var premiumEnrollmentFee: (
        fullName: String,
        deliveryAddress: DeliveryAddress
    ) -> Unit = DeliveryAddressCallback(),
    /**
     * Apply premium promo code
     */
    var applyPremiumPromoCode: (premiumPromoCode: String) -> Unit =
        NoOpStringCallback(),
    var setPremiumPromoCode: (premiumPromoCode: String) -> Unit =
        NoOpStringListener(),
    var premiumPromoCode: () -> String = { "" },
    /**
     * Complete premium upgrade
     */
    var premiumUpgrade: (
        paymentInfo: PaymentInfo,
        accountNumber: String
    ) -> Unit = NoOpStateStringCallback(),
    /**
     * Complete premium renewal
     */
    var renewPremium: (
        paymentInfo: PaymentInfo,
        accountNumber: String
    ) -> Unit = { _, _ -> },
    /**
     * Clear premium promo code state
     */
    var clearPromoCodeState: () -> Unit = {},
    /**
     * Clear premium upgrade state
     */
    var clearUpgradeState: () -> Unit = {},
    /**
     * Clear premium renewal state
     */
    var clearRenewalState: () -> Unit = {},
    /**
     * Save Applied promo code data
     */
    var saveAppliedPromoCode: (
        promoInfo: PromotionalInformation,
        initialPrice: MutableState<String>
    ) -> Unit = SaveAddressStateCallback(),
    /**
     * clear Applied promo code data
     */
    var clearAppliedPromoCode: (initialPrice: MutableState<String>) -> Unit = {},
    var saveInitialPrice: (initialPrice: String) -> Unit = {}
) : CheckoutCallbacks() {
    // Two events are equal only when every slot holds an equal handler; nothing inherited from
    // CheckoutCallbacks is compared. The default handler classes do not override equals, and each
    // default expression builds a fresh object. So two events created with RalvaBexEvent() and no
    // arguments are not equal unless their slots are given the same handler instances.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RalvaBexEvent) return false
        if (premiumEnrollmentFee != other.premiumEnrollmentFee) return false
        if (applyPremiumPromoCode != other.applyPremiumPromoCode) return false
        if (setPremiumPromoCode != other.setPremiumPromoCode) return false
        if (premiumPromoCode != other.premiumPromoCode) return false
        if (premiumUpgrade != other.premiumUpgrade) return false
        if (renewPremium != other.renewPremium) return false
        if (clearPromoCodeState != other.clearPromoCodeState) return false
        if (clearUpgradeState != other.clearUpgradeState) return false
        if (clearRenewalState != other.clearRenewalState) return false
        if (saveAppliedPromoCode != other.saveAppliedPromoCode) return false
        if (clearAppliedPromoCode != other.clearAppliedPromoCode) return false
        if (saveInitialPrice != other.saveInitialPrice) return false
        return true
    }

    // Folds the twelve handler hashes with the usual 31 multiplier, in the same order as equals,
    // so equal events hash alike; Int overflow simply wraps. With hashes 1 and 2 in the first two
    // slots, the partial result after two steps is 31 * 1 + 2 = 33. Because every slot is var,
    // swapping a handler changes the hash, so an event must not be mutated while it sits in a
    // hash-based collection.
    override fun hashCode(): Int {
        var result = premiumEnrollmentFee.hashCode()
        result = 31 * result + applyPremiumPromoCode.hashCode()
        result = 31 * result + setPremiumPromoCode.hashCode()
        result = 31 * result + premiumPromoCode.hashCode()
        result = 31 * result + premiumUpgrade.hashCode()
        result = 31 * result + renewPremium.hashCode()
        result = 31 * result + clearPromoCodeState.hashCode()
        result = 31 * result + clearUpgradeState.hashCode()
        result = 31 * result + clearRenewalState.hashCode()
        result = 31 * result + saveAppliedPromoCode.hashCode()
        result = 31 * result + clearAppliedPromoCode.hashCode()
        result = 31 * result + saveInitialPrice.hashCode()
        return result
    }

    // Prints each handler through its own toString. Three labels carry a get prefix
    // (getPremiumEnrollmentFee, getPremiumPromoCode, getPremiumUpgrade), so output has to be
    // searched by those labels rather than by the property names.
    override fun toString(): String {
        return "RalvaBexEvent(getPremiumEnrollmentFee=$premiumEnrollmentFee, applyPremiumPromoCode=$applyPremiumPromoCode, setPremiumPromoCode=$setPremiumPromoCode, getPremiumPromoCode=$premiumPromoCode, getPremiumUpgrade=$premiumUpgrade, renewPremium=$renewPremium, clearPromoCodeState=$clearPromoCodeState, clearUpgradeState=$clearUpgradeState, clearRenewalState=$clearRenewalState, saveAppliedPromoCode=$saveAppliedPromoCode, clearAppliedPromoCode=$clearAppliedPromoCode, saveInitialPrice=$saveInitialPrice)"
    }
}
