package app.support

import android.annotation.SuppressLint

/**
 * Utility class for phone number formatting
 */
object PhoneFormatter {

    /**
     * Formats phone number with dashes (XXX-XXX-XXXX) for North American numbers
     * @param phonePrefix e.g., "1" for US/Canada
     * @param mobileNumber The phone number without formatting
     * @return Formatted phone number (XXX-XXX-XXXX) or original number
     *
     * Example: "5551234567" → "555-123-4567"
     */
    fun formatPhoneNumber(phonePrefix: String, mobileNumber: String): String {
        // Only prefix "1" is formatted; any other prefix returns the number unchanged, dashes or
        // not.
        if (phonePrefix != "1") return mobileNumber

        // Needs at least seven leading digits; "5551234" becomes "555-123-4", and a shorter or
        // non-digit-leading string is returned unchanged. Trailing digits are not capped at four.
        return Regex("(\\d{3})(\\d{3})(\\d+)")
            .replaceFirst(mobileNumber, "$1-$2-$3")
    }

    /**
     * Formats phone number with parentheses (XXX) XXX-XXXX for display
     * @param phonePrefix e.g., "1" for US/Canada
     * @param mobileNumber The phone number without formatting
     * @return Formatted phone number ((XXX) XXX-XXXX) or original number
     *
     * Example: "5551234567" → "(555) 123-4567"
     */
    fun formatPhoneNumberWithParens(phonePrefix: String, mobileNumber: String): String {
        if (phonePrefix != "1") return mobileNumber

        // Same seven-digit minimum as the dash format; "5551234567" becomes "(555) 123-4567".
        return Regex("(\\d{3})(\\d{3})(\\d+)")
            .replaceFirst(mobileNumber, "($1) $2-$3")
    }

    /**
     * Returns a display-ready phone string with country code and formatted number:
     * "+{countryCode} {formatted_number}"
     */
    @SuppressLint("ObsoleteSdkInt")
    fun formatPhoneWithPrefix(phonePrefix: String, mobileNumber: String): String {
        // The prefix is always prepended, so prefix "44" with "2071234567" gives "+44 2071234567"
        // unformatted.
        return "+$phonePrefix ${formatPhoneNumberWithParens(phonePrefix, mobileNumber)}"
    }
}
