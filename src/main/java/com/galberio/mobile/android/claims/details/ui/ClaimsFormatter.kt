package com.galberio.mobile.android.claims.details.ui

import com.galberio.mobile.android.claims.details.model.Address
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale

/** How the claim details show the claims service's timestamps, amounts and addresses. */
object ClaimsFormatter {
    /** "2024-03-07 14:05:00" (or a date alone) as "03/07/2024"; a missing or unreadable one as "-". */
    fun formatTimestamp(timestamp: String?): String {
        if (timestamp.isNullOrBlank()) return "-"
        for (pattern in listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")) {
            val parsed = runCatching { SimpleDateFormat(pattern, Locale.US).parse(timestamp) }.getOrNull()
            if (parsed != null) return SimpleDateFormat("MM/dd/yyyy", Locale.US).format(parsed)
        }
        return "-"
    }

    /** The symbol of a currency code ("USD" gives "$"); none for a missing or unknown code. */
    fun currencySymbol(currencyCode: String?): String =
        currencyCode?.let { runCatching { Currency.getInstance(it.trim().uppercase()).getSymbol(Locale.US) }.getOrNull() }.orEmpty()

    /** The address lines, city, state, postal code and country that it holds, comma-separated; "-" when it holds none. */
    fun formatAddress(address: Address?): String =
        listOfNotNull(
            address?.contactName, address?.companyName, address?.addressLine1, address?.addressLine2, address?.addressLine3,
            address?.city, listOfNotNull(address?.state, address?.postal).filter { it.isNotBlank() }.joinToString(" "), address?.country
        ).filter { it.isNotBlank() }.joinToString(", ").ifEmpty { "-" }
}
