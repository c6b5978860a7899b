/*
 * Acts as a one-argument callback whose work depends on kind. Kinds 0 and 1 and the default branch
 * cast the argument to a semantics receiver and set properties on it, so any other argument type
 * throws for them.
 */
package app.ui.delivery

import household.edit.EditSection
import o1.E_2 as SemanticsHelper
import semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import theme.Palette

/** 1-arg semantics callbacks chosen by kind. */
private class SemanticsPropertiesSetter(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 passes an empty string as the text.
            0 -> SemanticsHelper.i("", p1 as SemanticsPropertyReceiver)
            1 -> {
                val scope = p1 as SemanticsPropertyReceiver
                scope.set(SemanticsProperties.Heading, Unit)
                // Each helper call below receives its own new EditSection instance.
                SemanticsHelper.setEditSection(scope, EditSection())
                SemanticsHelper.setLabel(scope, EditSection())
                SemanticsHelper.setRole(scope, EditSection())
            }
            2 -> (p1 as String?)
            else -> {
                val scope = p1 as SemanticsPropertyReceiver
                // Any kind other than 0, 1 and 2 sets the primary color property from the palette.
                scope.set(SemanticsProperties.PrimaryColor, Palette.Companion.Primary)
            }
        }
    }
}
