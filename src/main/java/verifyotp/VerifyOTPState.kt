package verifyotp

/**
 * Every field defaults to null, so a fresh state has no codes or result.
 */
data class VerifyOTPState (
   val responseCode: String? = null,
   val errorCode: String? = null,
   val verifyOtpResult: VerifyOtpResponse? = null
)
