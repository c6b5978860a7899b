/*
 * Either accepts a semantics receiver and does nothing (kind 0), or capitalizes a string's first
 * character with the root locale, so "email" becomes "Email".
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import java.util.Locale

class SemanticsCapitalizer(val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            // Empty semantics block
            it as SemanticsPropertyReceiver
            Unit
        }
        else -> {
            (it as String).replaceFirstChar { first -> first.uppercase(Locale.ROOT) }
        }
    }
}
