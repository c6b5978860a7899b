package app.ship.ui

import unnamed.SemanticsLabelSetter

// Applies the value to a semantics scope; kind selects the helper used.
class SemanticsPropertySetter(private val value: String, private val kind: Int) : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        when (kind) {
            // Kinds 0 and 1 take the same path; any other kind sets a label.
            0 -> SemanticsHelper.i(value, scope)
            1 -> SemanticsHelper.i(value, scope)
            else -> SemanticsLabelSetter.setLabel(scope, "\$this\$semantics", scope, value, scope)
        }
    }
}
