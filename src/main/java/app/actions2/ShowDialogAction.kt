/*
 * Opens text through ExternalLinkOpener; a null context makes invoke throw.
 */
package app.actions2

import android.content.Context
import app.support.ExternalLinkOpener

class ShowDialogAction(
    @JvmField val text: String?,
    @JvmField val context: Context?,
) : () -> Unit {
    override fun invoke() {
        ExternalLinkOpener.open(context!!, text)
    }
}
