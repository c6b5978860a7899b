/*
 * Callback that uses its payload according to kind. Kind 0 applies a String label through
 * SemanticsHelper.i, and kind 1 passes the receiver and label to assertScreenState. Any other kind
 * stores the WebView it is given into the payload's ObjectRef, where the code holding that ref can
 * read it after the call.
 */
package app.eldaren

import claims.details.ui.assertScreenState
import android.webkit.WebView
import java.io.Serializable
import kotlin.jvm.internal.Ref
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class WebViewCaptureAction(
    @JvmField val kind: Int,
    @JvmField val payload: Serializable?
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 need a String payload and a SemanticsPropertyReceiver argument, or
                // the casts throw.
                val label = payload as String
                val receiver = o as SemanticsPropertyReceiver
                SemanticsHelper.i(label, receiver)
                return Unit
            }
            1 -> {
                val label = payload as String
                val receiver = o as SemanticsPropertyReceiver
                // The receiver fills three argument positions, next to the literal
                // "$this$semantics" text and the label.
                assertScreenState(receiver, "\$this\$semantics", receiver, label, receiver)
                return Unit
            }
            else -> {
                // Keeps a reference to the created WebView.
                @Suppress("UNCHECKED_CAST")
                val webViewRef = payload as Ref.ObjectRef<WebView>
                val view = o as WebView
                webViewRef.element = view
                return Unit
            }
        }
    }
}
