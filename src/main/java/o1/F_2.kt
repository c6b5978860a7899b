package o1

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * The semantics setter that the screens call after tagging a node: [a] exposes the test tags
 * below it as resource ids, so the automation tags can be found from outside the app.
 */
object F_2 {
    @JvmStatic
    fun a(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
