package app.filters

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.account2.AccountViewModel

// Kind 0 writes the description into the semantics, any other kind forwards a toggle value.
class SemanticsSetter(val target: Any?, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a String target and a SemanticsPropertyReceiver argument; any
                // other types throw ClassCastException.
                val description = target as String
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = description
            }
            else -> (target as AccountViewModel).onCheckedChange(arg as Boolean)
        }
    }
}
