package app.login.ui2

import android.text.TextUtils
import app.talvetra.hasValidLength
import app.talvetra.isTenChars
import strings.StringUtils2

/**
 * Returns the error message resource for the phone number input, or null when the input is valid.
 */
public fun EditProfileInputPatternChecker(
    input: String,
    isFromUSA: Boolean
): Int? {
    // Checks run in order, so an empty input reports the hint even for US numbers.
    return if (StringUtils2.isNullOrEmpty(input)) {
        R.string.android_profile_phone_hint
    } else if (!isTenChars(input) && isFromUSA) {
        R.string.android_profile_us_phone_error_msg
    } else if (!hasValidLength(input) && !isFromUSA) {
        R.string.android_ap_global_phone_number_validation
    } else {
        // Digits are checked last, so a ten-character US input with letters gets the digits error.
        if (!TextUtils.isDigitsOnly(input)) R.string.android_profile_digits_error_message else null
    }
}
