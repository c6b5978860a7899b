package app.quatetor

/**
 * The membership recovery events, as MembershipRecoveryTracker sends them: [tag] names the logged
 * user action, [eventName] the event and [suffix] follows "QuateTor" in the page name; an
 * [isAnalyticsOnly] event (a view or a result) goes to the event log only.
 */
enum class AnalyticsEvent(
    val tag: String,
    val suffix: String,
    val eventName: String,
    val isAnalyticsOnly: Boolean = false,
) {
    E7_7_8_1_ADD_ADDRESS_EXISTS_POPUP("7.7.8.1 Add Address Exists Popup", "AddressExists", "Membership Recovery: Address Already Exists - Popup", true),
    E7_7_8_3_ADD_ADDRESS_EXISTS_PROCEED("7.7.8.3 Add Address Exists Proceed", "AddressExists", "Membership Recovery: Address Already Exists - Proceed"),
    E7_7_8_5_ADD_ADDRESS_EXISTS_CANCEL("7.7.8.5 Add Address Exists Cancel", "AddressExists", "Membership Recovery: Address Already Exists - Cancel"),
    E7_7_9_SCREEN_VIEW("7.7.9 Screen View", "Start", "Membership Recovery: Screen", true),
    E7_7_9_1_BACK("7.7.9.1 Back", "Start", "Membership Recovery: Back"),
    E7_7_9_2_NEXT("7.7.9.2 Next", "Start", "Membership Recovery: Next"),
    E7_7_9_3_CANCEL("7.7.9.3 Cancel", "Start", "Membership Recovery: Cancel"),
    E7_7_10_1_FETCH_EMAIL_SUCCESS_ADD("7.7.10.1 Fetch Email Success", "Email", "Membership Recovery: Fetch Email - Success", true),
    E7_7_10_2_FETCH_EMAIL_FAILURE_ADD("7.7.10.2 Fetch Email Failure", "Email", "Membership Recovery: Fetch Email - Failure", true),
    E7_7_10_5_OTP_VALIDATION_SUCCESS_ADD("7.7.10.5 OTP Validation Success", "Email", "Membership Recovery: Verification Code - Success", true),
    E7_7_10_9_TEMP_PASSWORD_SENT_ADD("7.7.10.9 Temp Password Sent", "Email", "Membership Recovery: Temporary Password - Sent", true),
    E7_7_10_10_TEMP_PASSWORD_NOT_SENT_ADD("7.7.10.10 Temp Password Not Sent", "Email", "Membership Recovery: Temporary Password - Not Sent", true),
    E7_7_11_1_USERNAME_COPY("7.7.11.1 Username Copy", "Username", "Membership Recovery: Username - Copy"),
    E7_7_11_2_DONE("7.7.11.2 Done", "Username", "Membership Recovery: Username - Done"),
    E7_7_11_3_USERNAME_COPIED_TOAST("7.7.11.3 Username Copied Toast", "Username", "Membership Recovery: Username - Copied Toast", true),
}
