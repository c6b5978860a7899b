/*
 * Serves as either a semantics callback or a link-click handler, chosen by kind. Kind 0 sends the
 * captured string and the receiver to the semantics helper. Other kinds open the clicked link's
 * URL with the captured Context, as a page or as a PDF by its type.
 */
package address

import android.content.Context
import app.support.ExternalLinkOpener
import com.galberio.mobile.android.signup.usersignup.data.model.LinkDetails
import com.galberio.mobile.android.signup.usersignup.data.model.LinkType
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
internal class LinkActionLambda(private val kind: Int, private val captured: Any) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> SemanticsHelper.i(captured as String, p1 as SemanticsPropertyReceiver)
            else -> when ((p1 as LinkDetails).type) {
                LinkType.URL -> ExternalLinkOpener.open(captured as Context, p1.url)
                LinkType.PDF -> ExternalLinkOpener.openPdf(captured as Context, p1.url)
            }
        }
        return Unit
    }
}
