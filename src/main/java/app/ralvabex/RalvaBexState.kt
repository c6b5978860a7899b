/*
 * Gathers what the premium checkout reads and writes: user details, price strings, promo-code
 * input, flags, and result holders for upgrade, renewal, promo code, charge-and-payment and
 * enrollment fee. Values held in Compose State objects notify their readers when written, while
 * the plain fields do not. Each ResourceState field starts out wrapping an empty response object
 * rather than null. equals, hashCode and toString cover all twenty-six declared fields in the same
 * order.
 */
package app.ralvabex

import app.checkout3.CheckoutState
import app.checkout3.ResourceState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State as ReadOnlyState
import androidx.compose.runtime.mutableStateOf
import app.premium.PremiumPromoCodeResponse
import app.premium.PremiumRenewalResponse
import app.premium.PremiumUpgradeResponse
import app.ui.state.BaseState
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.PremiumEnrollmentFeeResponse
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import premium.enrollment.PremiumEnrollmentFeeData
import premiumupgrade2.PremiumUpgradeTracker

/**
 * State holder for the premium checkout.
 */
class RalvaBexState : CheckoutState() {

    /**
     * Currency code of products
     */
    var currencyCode: MutableState<String> = mutableStateOf("")

    /**
     * Total cost of premium upgrade
     */
    val premiumUpgradeCost: String = ""

    /**
     * Whether the user has an active payment method
     */
    var hasActivePaymentMethod: Boolean = false

    /**
     * Typed as read-only State, so code using this field cannot set its value; to change what it
     * reports, assign a different State object to the var.
     */
    var isFromOnboarding: ReadOnlyState<Boolean> = mutableStateOf(false)

    /**
     * Name of the user who is proceeding to premium checkout
     */
    @JvmField
    var fullName: String = ""

    /**
     * Address of the user who is proceeding to premium checkout
     */
    @JvmField
    var deliveryAddress: DeliveryAddress = DeliveryAddress()

    /**
     * Enrollment Locale
     */
    @JvmField
    var enrollmentLocale: String = ""

    /**
     * Data model containing preferences information, can be null.
     */
    @JvmField
    var preferencesData: PreferencesDataModel? = PreferencesDataModel()

    /**
     * Starts with a PremiumUpgradeState holding an empty PremiumUpgradeResponse, so upgradeEvent
     * is non-null until a result replaces it.
     */
    @JvmField
    var premiumUpgradeState: ResourceState<PremiumUpgradeState> =
        ResourceState(PremiumUpgradeState(PremiumUpgradeResponse()))

    /**
     * Starts with a PremiumRenewalState around an empty PremiumRenewalResponse.
     */
    @JvmField
    var premiumRenewalState: ResourceState<PremiumRenewalState> =
        ResourceState(PremiumRenewalState(PremiumRenewalResponse()))

    /**
     * Built with the primary constructor around an empty response; the PromoCodeState(Int)
     * constructor would give the same default contents.
     */
    @JvmField
    var premiumPromoCodeState: ResourceState<PromoCodeState> =
        ResourceState(PromoCodeState(PremiumPromoCodeResponse()))

    /**
     * Compose state that starts empty; writing its value notifies any composition reading it.
     */
    @JvmField
    var promoCodeInput: MutableState<String> = mutableStateOf("")

    /**
     * Compose state that starts false and notifies its readers when written.
     */
    @JvmField
    var promoCodeError: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Tracking number of the package
     */
    var trackingNumber: String = ""

    /**
     * Plain String rather than State, so changing it does not by itself trigger recomposition.
     */
    var nickname: String = ""

    /**
     * Various Tags
     */
    var premiumTags: PremiumUpgradeTracker = PremiumUpgradeTracker()

    /**
     * Check for premium flow type
     */
    var premiumFlowType: Int = -1

    /**
     *The promo code to be applied at time of checkout
     */
    var appliedPromoCode: String = ""
    /**
     * Plain String, unlike initialPrice and currentPrice, so updating it alone does not notify
     * Compose readers.
     */
    var discountDifference: String = ""

    /**
     * The initial price of premium
     */
    var initialPrice: MutableState<String> = mutableStateOf("")

    /**
     * The current price of premium
     */
    val currentPrice: MutableState<String> = mutableStateOf("")

    /**
     * Whether the charges are expanded
     */
    val expandCharges: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Game Flow for premium upgrade
     */
    @JvmField
    var deliveryDayGameFlow: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Charge and payment request state
     */
    @JvmField
    var chargeAndPaymentRequestState: ResourceState<BaseState> =
        ResourceState(BaseState())

    /**
     * Whether the user signed in with a social login
     */
    @JvmField
    var isSocialLogin: ReadOnlyState<Boolean> = mutableStateOf(false)

    /**
     * The only ResourceState field declared val, so the holder object itself can never be swapped
     * for another one.
     */
    @JvmField
    val premiumEnrollmentFeeResponseState: ResourceState<PremiumEnrollmentFeeData> =
        ResourceState(PremiumEnrollmentFeeData(PremiumEnrollmentFeeResponse()))

    /**
     * Compares the twenty-six fields declared here in declaration order and ignores anything
     * inherited from CheckoutState. State-typed fields are compared as objects, not through their
     * value, so whether two holders with the same contents match depends on the state class's own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RalvaBexState) return false
        if (currencyCode != other.currencyCode) return false
        if (premiumUpgradeCost != other.premiumUpgradeCost) return false
        if (hasActivePaymentMethod != other.hasActivePaymentMethod) return false
        if (isFromOnboarding != other.isFromOnboarding) return false
        if (fullName != other.fullName) return false
        if (deliveryAddress != other.deliveryAddress) return false
        if (enrollmentLocale != other.enrollmentLocale) return false
        if (preferencesData != other.preferencesData) return false
        if (premiumUpgradeState != other.premiumUpgradeState) return false
        if (premiumRenewalState != other.premiumRenewalState) return false
        if (premiumPromoCodeState != other.premiumPromoCodeState) return false
        if (promoCodeInput != other.promoCodeInput) return false
        if (promoCodeError != other.promoCodeError) return false
        if (trackingNumber != other.trackingNumber) return false
        if (nickname != other.nickname) return false
        if (premiumTags != other.premiumTags) return false
        if (premiumFlowType != other.premiumFlowType) return false
        if (appliedPromoCode != other.appliedPromoCode) return false
        if (discountDifference != other.discountDifference) return false
        if (initialPrice != other.initialPrice) return false
        if (currentPrice != other.currentPrice) return false
        if (expandCharges != other.expandCharges) return false
        if (deliveryDayGameFlow != other.deliveryDayGameFlow) return false
        if (chargeAndPaymentRequestState != other.chargeAndPaymentRequestState) return false
        if (isSocialLogin != other.isSocialLogin) return false
        if (premiumEnrollmentFeeResponseState != other.premiumEnrollmentFeeResponseState) return false
        return true
    }

    /**
     * Combines the field hashes with the 31 multiplier, in the same order as equals; Int overflow
     * wraps silently. With field hashes 1 and 2, the first two steps give 31 * 1 + 2 = 33. Because
     * most fields are var, the hash changes when they are reassigned, so the object must not be
     * mutated while used as a key in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = currencyCode.hashCode()
        result = 31 * result + premiumUpgradeCost.hashCode()
        result = 31 * result + hasActivePaymentMethod.hashCode()
        result = 31 * result + isFromOnboarding.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + deliveryAddress.hashCode()
        result = 31 * result + enrollmentLocale.hashCode()
        // A null preferencesData contributes 0, matching equals, where two nulls compare equal.
        result = 31 * result + (preferencesData?.hashCode() ?: 0)
        result = 31 * result + premiumUpgradeState.hashCode()
        result = 31 * result + premiumRenewalState.hashCode()
        result = 31 * result + premiumPromoCodeState.hashCode()
        result = 31 * result + promoCodeInput.hashCode()
        result = 31 * result + promoCodeError.hashCode()
        result = 31 * result + trackingNumber.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + premiumTags.hashCode()
        result = 31 * result + premiumFlowType.hashCode()
        result = 31 * result + appliedPromoCode.hashCode()
        result = 31 * result + discountDifference.hashCode()
        result = 31 * result + initialPrice.hashCode()
        result = 31 * result + currentPrice.hashCode()
        result = 31 * result + expandCharges.hashCode()
        result = 31 * result + deliveryDayGameFlow.hashCode()
        result = 31 * result + chargeAndPaymentRequestState.hashCode()
        result = 31 * result + isSocialLogin.hashCode()
        result = 31 * result + premiumEnrollmentFeeResponseState.hashCode()
        return result
    }

    /**
     * Interpolates every field, including fullName, deliveryAddress and trackingNumber, so the
     * output carries the user's name and address whenever it is printed.
     */
    override fun toString(): String {
        return "RalvaBexState(currencyCode=$currencyCode, premiumUpgradeCost=$premiumUpgradeCost, hasActivePaymentMethod=$hasActivePaymentMethod, isFromOnboarding=$isFromOnboarding, fullName=$fullName, deliveryAddress=$deliveryAddress, enrollmentLocale=$enrollmentLocale, preferencesData=$preferencesData, premiumUpgradeState=$premiumUpgradeState, premiumRenewalState=$premiumRenewalState, premiumPromoCodeState=$premiumPromoCodeState, promoCodeInput=$promoCodeInput, promoCodeError=$promoCodeError, trackingNumber=$trackingNumber, nickname=$nickname, premiumTags=$premiumTags, premiumFlowType=$premiumFlowType, appliedPromoCode=$appliedPromoCode, discountDifference=$discountDifference, initialPrice=$initialPrice, currentPrice=$currentPrice, expandCharges=$expandCharges, deliveryDayGameFlow=$deliveryDayGameFlow, chargeAndPaymentRequestState=$chargeAndPaymentRequestState, isSocialLogin=$isSocialLogin, premiumEnrollmentFeeResponseState=$premiumEnrollmentFeeResponseState)"
    }
}
