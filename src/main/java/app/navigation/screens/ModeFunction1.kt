/*
 * Picks its work by mode. 0 wraps a WebView state in a WebViewDisposer, and 1 sets an
 * accessibility content description from a capability match. Any other value turns a flat list of
 * alternating keys and values into a map and passes it to the stored block.
 */
package app.navigation.screens

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import capability.CapabilityMatchResult

class ModeFunction1(
    val arg: Any?,
    val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val state = arg as MutableState<WebView?>
                return WebViewDisposer(state)
            }

            1 -> {
                val result = arg as CapabilityMatchResult
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = "Search result: ${result.capabilityId}, confidence ${result.confidence}"
                return Unit
            }

            else -> {
                val block = arg as (Map<String, Any?>) -> Any?
                val list = p1 as List<Any?>
                val map = LinkedHashMap<String, Any?>()
                // An odd count would leave a key without a value, so the check throws
                // IllegalStateException first; for example ["a", 1, "b"] fails.
                check(list.size % 2 == 0) { "non-zero remainder" }
                // Entries come as alternating key/value items
                for (index in list.indices step 2) {
                    // A key that appears again overwrites the earlier value, while LinkedHashMap
                    // keeps the order in which keys were first added.
                    map[list[index] as String] = list[index + 1]
                }
                return block(map)
            }
        }
    }
}
