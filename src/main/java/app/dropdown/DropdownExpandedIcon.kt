/*
 * Draws the dropdown arrow for the current expanded state and skips when the composer reports
 * unchanged input.
 */
package app.dropdown

import androidx.compose.runtime.Composer
import com.galberio.mobile.android.globalization.model.CustomDropDownTextProperties
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.MutableState
import unnamed.ComposeComponentsKt

// The properties are accepted but not read.
class DropdownExpandedIcon(
    val expanded: MutableState<Boolean>,
    properties: CustomDropDownTextProperties,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // changed and 3 equal to 2 means nothing changed, so a skipping composer can keep the
        // previous arrow.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading expanded.value here makes the arrow recompose whenever the menu opens or
            // closes.
            ComposeComponentsKt.DropdownArrow(
                expanded.value,
                composer,
                48,
            )
        }
    }
}
