/*
 * Groups names, a tracking number, user preferences and a flow type into one data class that can
 * be copied.
 */
package app.premium4

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * All fields but the preference are vars, and premiumFlowType starts at -1.
 */
data class PremiumConfirmationState(
    var fullName: String = "",
    var trackingNumber: String = "",
    var nickname: String = "",
    val userDataPreference: UserDataPreference = UserDataPreference(),

    var premiumFlowType: Int = -1
)
