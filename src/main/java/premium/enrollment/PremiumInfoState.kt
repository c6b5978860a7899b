package premium.enrollment

import selrirel.async.StateHolder
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import premiumupgrade2.PremiumUpgradeTracker

/**
 * State holder for Premium Info
 */
data class PremiumInfoState(

    val premiumUpgradeCost: String = "",

    val currencyCode: String = "",

    var fullName: String = "",

    // User DataPrefernce
    val userDataPreference : UserDataPreference? = UserDataPreference(),

    // Delivery Address
    var deliveryAddress: String = "",

    val status: String = "",

    val requestType: String = "",

    var enrollmentLocale: String = "",

    var trackingNumber: String = "",

    var nickname: String = "",

    val premiumTags : PremiumUpgradeTracker = PremiumUpgradeTracker(),

    var premiumFlowType : Int = -1,

    // State holder of Premium Enrollment Fee
    val premiumEnrollmentFeeResponseState: StateHolder<PremiumEnrollmentFeeData> = StateHolder(
        PremiumEnrollmentFeeData()
    )

)
