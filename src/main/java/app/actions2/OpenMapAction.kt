/*
 * A callback with kind 0 opens text as a link; any other kind opens a map search for text through
 * an ACTION_VIEW geo intent. Both paths need a non-null context.
 */
package app.actions2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.support.ExternalLinkOpener

class OpenMapAction(
    @JvmField val context: Context?,
    @JvmField val text: String?,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                ExternalLinkOpener.open(context!!, text)
            }
            else -> {
                val mapUri = "geo:0,0?q=" + Uri.encode(text)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mapUri))
                context!!.startActivity(intent)
            }
        }
    }


}
