package sms

/** The text-alert opt-in request's answer: its response code, null while there is none. */
data class SDMResponse(val responseCode: String?)
