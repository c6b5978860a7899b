package sms

/**
 * Where a phone number stands in the text-alert opt-in, as the opt-in request's answer code tells
 * it (920, 926, 925, 000, 919; any other code: no response).
 */
enum class PhoneFormViewModelState {
    OPT_IN_COMPLETE,
    OPT_IN_PENDING,
    OPTED_OUT,
    OPT_IN_INITIATED,
    NO_NUMBER_ASSOCIATED,
    NO_RESPONSE,
}
