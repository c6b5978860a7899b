package app.function.noop

import app.screen.compose.DataStateHolder as BaseState
/**
 * Mutable input fields for the package upgrade form; each starts as an empty string until the user
 * picks or types.
 */
class TaldaRelInputState : BaseState() {
    var selectedOption = ""
    var emailOrPhone = ""
    var notifyMeType = ""

    // The charge under the names the package upgrade screen reads it by: the amount is kept in
    // selectedOption, the currency code in notifyMeType and its symbol in emailOrPhone.
    val cost: String? get() = selectedOption
    val currencySymbol: String? get() = emailOrPhone
    val countryCode: String get() = notifyMeType
    val requestState get() = dataState
}
