package app.shipping

import android.content.Context
import android.content.Intent
import android.net.Uri
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * The kind chooses how payload and arg are cast: 0 expects a String tag and a SemanticsPropertyReceiver,
 * anything else a Context and a URL string.
 */
class StringActionHandler(val kind: Int, val payload: Any) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (this.kind) {
            0 -> SemanticsHelper.i(this.payload as String, arg as SemanticsPropertyReceiver)
            else -> {
                val context: Context = this.payload as Context
                val url = arg as String
                // A failure to start the activity, such as no app handling the URL, is printed and
                // not rethrown, so the caller keeps running.
                try {
                    context.startActivity(
                        Intent("android.intent.action.VIEW",
                            Uri.parse(url)
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
