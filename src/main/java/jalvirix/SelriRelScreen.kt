package jalvirix

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R

/** The alternate delivery location screens' shared pieces. */
object SelriRelScreen {
    /**
     * Today's "open until" label of a location that closes at [closeTime] ("HHmm", e.g. "1900"):
     * 12-hour time in the US, 24-hour time elsewhere; empty when the closing time is unknown.
     */
    @JvmStatic
    @Composable
    fun ResolveLocationLabel(closeTime: String, country: String): String {
        val digits = closeTime.filter { it.isDigit() }
        if (digits.length < 3) return ""
        val hour = digits.dropLast(2).toInt()
        val minutes = digits.takeLast(2)
        val time = if (country.equals("US", ignoreCase = true)) {
            "${if (hour % 12 == 0) 12 else hour % 12}:$minutes ${if (hour < 12 || hour == 24) "AM" else "PM"}"
        } else {
            "%02d:%s".format(hour, minutes)
        }
        return "${stringResource(R.string.format_placeholder_open_until)} $time"
    }
}
