/*
 * Runs one of four callbacks chosen by kind, casting the stored value and the argument to the
 * types that kind expects. Entered text goes to a requester field, and link details open through
 * ExternalLinkOpener according to the link type. The last two kinds pass their inputs on to static
 * helpers. Kinds 0 to 2 return Unit; any other kind returns true.
 */
package app.ui.delivery

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.signup.usersignup.data.model.LinkDetails
import com.galberio.mobile.android.signup.usersignup.data.model.LinkType
import app.address.model2.RequesterInfoField
import app.support.ExternalLinkOpener

class LinkDetailsHandler(private val value : Any, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when(kind) {
            0 -> {
                val field = value as RequesterInfoField
                val p = p1 as String
                field.onValueEntered(p)
                return Unit
            }
            1 -> {
                val context = value as Context
                val linkDetails = p1 as LinkDetails
                // The when is used as a statement, so whatever the opener returns is discarded and
                // the method still returns Unit.
                when (linkDetails.type) {
                    LinkType.PDF -> { ExternalLinkOpener.openPdf(context, linkDetails.url) }
                    LinkType.URL -> { ExternalLinkOpener.open(context, linkDetails.url) }
                }
                return Unit
            }
            2 -> {
                o1.E_2.i(value as String, p1 as SemanticsPropertyReceiver)
                return Unit
            }
            else -> {
                val node = value as androidx.compose.foundation.text.input.internal.C_2
                // Only the plain text of the annotated string is passed on, so its style spans are
                // not used here.
                val input = p1 as androidx.compose.ui.text.AnnotatedString
                androidx.compose.foundation.text.input.internal.C_2.B1(
                    node.c,
                    input.text,
                    node.d,
                    node.e
                )
                return true
            }
        }
    }
}
