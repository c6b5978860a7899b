package app.tracking

import java.util.Locale

/**
 * Tells the type of a tracking number from its format, and checks the check digit of the 1Z
 * form. Types are returned as "TRACK_NUM_TYPE_..." strings; "TRACK_NUM_TYPE_INVALID" means no
 * known format. Input is compared in upper case.
 */
object TrackingNumberClassifier {
    const val TYPE_1Z = "TRACK_NUM_TYPE_1Z"
    const val TYPE_OTHER = "TRACK_NUM_TYPE_OTHER"
    const val TYPE_INVALID = "TRACK_NUM_TYPE_INVALID"

    // 1Z, six characters of shipper account, two of service, seven of package id, one check digit.
    private val oneZPattern = "^1Z[A-Z0-9]{16}$".toRegex()

    // Other carriers' numbers: 10 to 35 letters and digits with at least one digit, the rule the
    // claim form also applies.
    private val otherPattern = "^(?=.*[0-9])[A-Z0-9]{10,35}$".toRegex()

    @JvmStatic
    fun trackingNumberType(trackingNumber: String): String {
        val value = trackingNumber.uppercase(Locale.ROOT)
        return when {
            oneZPattern.matches(value) -> TYPE_1Z
            otherPattern.matches(value) -> TYPE_OTHER
            else -> TYPE_INVALID
        }
    }

    @JvmStatic
    fun classify(trackingNumber: String): String = trackingNumberType(trackingNumber)

    /**
     * Mod-10 check over the 15 characters between "1Z" and the check digit: letters count as
     * (code - 63) mod 10, characters at odd places once and at even places twice, and the check
     * digit brings the sum up to the next multiple of ten.
     */
    @JvmStatic
    fun isChecksumValid(trackingNumber: String): Boolean {
        val value = trackingNumber.uppercase(Locale.ROOT)
        if (!oneZPattern.matches(value)) return false
        var sum = 0
        for (i in 2 until 17) {
            val c = value[i]
            val digit = if (c.isDigit()) c - '0' else (c.code - 63) % 10
            sum += if ((i - 2) % 2 == 0) digit else digit * 2
        }
        return (10 - sum % 10) % 10 == value[17] - '0'
    }

    /**
     * A known type whose check digit, where the type has one, is right; null is not valid.
     */
    @JvmStatic
    fun isValid(trackingNumber: String?): Boolean = trackingNumber != null && when (trackingNumberType(trackingNumber)) {
        TYPE_1Z -> isChecksumValid(trackingNumber)
        TYPE_INVALID -> false
        else -> true
    }

    @JvmStatic
    fun isValidTrackingNumber(trackingNumber: String): Boolean = isValid(trackingNumber)
}
