/*
 * Action that opens its URL through ExternalLinkOpener; throws if the context is null.
 */
package app.actions2

import android.content.Context
import app.support.ExternalLinkOpener

class OpenUrlAction(
    private val url: String,
    private val context: Context?
) : () -> Unit {
    override fun invoke() {
        ExternalLinkOpener.open(context!!, url)
    }
}
