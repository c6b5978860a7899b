/*
 * Turns nullable address, timestamp and currency-code values into display strings. It falls back
 * to "-", or to "$" for currency, when input is missing or unusable. Each function stands alone
 * and no state is shared.
 */
package app.format

import com.galberio.mobile.android.claims.details.model.Address
import java.text.SimpleDateFormat
import java.util.Locale
import app.support.AppConfig

object FormatUtils {

    @JvmStatic
    fun formatAddress(address: Address?): String {
        address ?: return "-"

        // Null or empty fields are skipped, so an address holding only city "Springfield" and
        // state "IL" yields "Springfield, IL".
        val parts = mutableListOf<String>()
        address.addressLine1?.takeIf { it.isNotEmpty() }?.let { parts.add(it) }
        address.addressLine2?.takeIf { it.isNotEmpty() }?.let { parts.add(it) }
        address.city?.takeIf { it.isNotEmpty() }?.let { parts.add(it) }
        address.state?.takeIf { it.isNotEmpty() }?.let { parts.add(it) }
        address.postal?.takeIf { it.isNotEmpty() }?.let { parts.add(it) }
        address.country?.takeIf { it.isNotEmpty() }?.let { parts.add(it) }

        return if (parts.isNotEmpty()) parts.joinToString(", ") else "-"
    }

    @JvmStatic
    fun formatDate(dateStr: String?): String {
        if (dateStr.isNullOrEmpty()) return "-"
        return try {
            // The input must carry both date and time; date-only text makes parse throw, and the
            // catch turns that into "-".
            val inFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
            val date = inFormat.parse(dateStr)
            if (date != null) outFormat.format(date) else "-"
        } catch (_: Exception) {
            "-"
        }
    }

    @JvmStatic
    fun currencySymbol(currencyCode: String?): String {
        if (currencyCode.isNullOrEmpty()) return "$"
        // A configured country with a non-empty symbol wins over the built-in table; the code
        // match ignores case.
        val country = AppConfig.countries.find {
            it.currencyCode.equals(currencyCode, ignoreCase = true)
        }
        return if (country != null && country.currencySymbol.isNotEmpty()) country.currencySymbol
        else {
            // Unknown codes come back as passed, e.g. "chf" stays "chf", since uppercase is only
            // used for matching.
            when (currencyCode.uppercase()) {
                "USD" -> "$"
                "CAD" -> "C$"
                "EUR" -> "€"
                "GBP" -> "£"
                "AUD" -> "$"
                "JPY" -> "¥"
                else -> currencyCode
            }
        }
    }
}
