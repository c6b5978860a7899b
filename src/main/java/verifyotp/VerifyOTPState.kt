/*
 * Immutable OTP verification state: a response code, an error code and the verification result,
 * each null by default.
 */
package verifyotp

import com.galberio.mobile.android.tracking.otp.verifyotp.data.dto.VerifyOtpResponseDto as VerifyOtpResponse

data class VerifyOTPState (
   val responseCode: String? = null,
   val errorCode: String? = null,
   val verifyOtpResult: VerifyOtpResponse? = null
)
