/*
 * Composes the dropdown's label from properties.labelResId, drawing a text with an empty string
 * when the resolved label is empty and the resolved label otherwise. Each branch opens its own
 * replace group, so a label that switches between empty and non-empty replaces the content instead
 * of reusing the other branch's slots.
 */
package app.dropdown

import androidx.compose.material3.C7_2
import androidx.compose.runtime.Composer
import com.galberio.mobile.android.globalization.model.CustomDropDownTextProperties
import kotlin.jvm.functions.Function2
import resources.StringResources

class DropdownLabelText(
    val properties: CustomDropDownTextProperties,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The resource is looked up here only to test for emptiness; the non-empty branch
            // looks it up again.
            if (StringResources.stringResource(composer, properties.labelResId).length == 0) {
                // This key differs from the other branch's key so the composer can tell the two
                // layouts apart.
                composer.startReplaceGroup(159388840)
                // An empty label still composes a text, keeping a placeholder of the same kind in
                // the slot.
                C7_2.b(
                    "",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131070,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(159444578)
                // The second lookup sits in its own nested group, closed before the text is drawn.
                composer.startReplaceGroup(-1518875749)
                val text = StringResources.stringResource(composer, properties.labelResId)
                composer.endReplaceGroup()
                C7_2.b(
                    text,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
                // Closes the outer group of this branch; each startReplaceGroup needs exactly one
                // matching end or the group structure breaks.
                composer.endReplaceGroup()
            }
        }
    }
}
