/*
 * Shows the success snackbar after a package ID cancellation. For code 7, it first records a
 * success event on a trace span. The snackbar text comes from a string resource and does not
 * depend on the response passed in.
 */
package app.shipping3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.nav.Logger2
import kotlin.jvm.functions.Function3

internal class CancelPackageIdSnackbar(
        private val code: Int,
        private val showSnackbar: Function3<String, SnackbarDuration, String, Unit>,
        private val context: Context
) : (Any) -> Unit {

    override operator fun invoke(response: Any) {
        // Only code 7 is traced; the span is opened, given one event and ended at once.
        if (code == 7) {
            val span = Logger2.trace("Ship a package - Package Details - Cancel Package ID Option")
            span.addEvent(
                    "Ship a package - Package Details - Cancel Package ID Option",
                    "Ship a package - Package Details - Cancel Package ID Option - Success"
            )
            span.end()
        }
        val text = context.getString(R.string.snackbar_additional_options_id_cancellation_text)
        showSnackbar.invoke(text, SnackbarDuration.Short, "")
    }
}
