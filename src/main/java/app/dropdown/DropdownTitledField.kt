/*
 * Draws one dropdown option for label and marks it selected when it equals
 * properties.selectedText. Its automation ids come from the label and from the option's one-based
 * position joined with a string resource.
 */
package app.dropdown

import androidx.compose.runtime.Composer
import app.support.AutomationStrings
import com.galberio.mobile.android.globalization.model.CustomDropDownTextProperties
import kotlin.jvm.functions.Function2
import resources.StringResources
import unnamed.ComposeComponentsKt
import unnamed.StringIntConcat

class DropdownTitledField(
    val label: String,
    val properties: CustomDropDownTextProperties,
    val position: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The child prefix depends on the label alone.
            val childPrefix = AutomationStrings.joinWithUnderscore(label)
            // position is zero-based, so the third option (position 2) builds its id from 3 and
            // "_" joined with the resource string.
            val automationId = AutomationStrings.join(
                StringIntConcat.concat(position + 1, "_"),
                StringResources.stringResource(composer, 2131826271),
            )
            // Selection is an exact, case-sensitive string match, so two options with the same
            // label would both show as selected.
            val showSelected = properties.selectedText
            ComposeComponentsKt.DropdownOption(
                label,
                childPrefix,
                automationId,
                label == showSelected,
                composer,
                0,
            )
        }
    }
}
