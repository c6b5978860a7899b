/*
 * Composable content for an exposed dropdown menu box that first works out whether the box scope
 * changed, then either skips or draws DropdownMenus.DropdownMenuBody with the current int from
 * items, the expanded state, both properties and the dismiss and select callbacks.
 */
package app.dropdown

import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composer
import com.galberio.mobile.android.globalization.model.CustomDropDownTextProperties
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
class DropdownBoxContent(
    val properties: CustomDropDownTextProperties,
    val expanded: MutableState<Boolean>,
    val onDismiss: kotlin.jvm.functions.Function0<Unit>,
    val onItemSelect: kotlin.jvm.functions.Function1<String, Unit>,
    val items: MutableIntState,
) : Function3<ExposedDropdownMenuBoxScope, Composer, Int, Unit> {
    override fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) {
        var flags = changed
        // When the caller leaves the scope bits (mask 6) unset, bit 8 picks an identity or an
        // equality check, and the result is recorded as 4 if the scope changed or 2 if it did not.
        if (flags and 6 == 0) {
            flags = flags or (if (flags and 8 == 0) {
                composer.changed(scope)
            } else {
                composer.changedInstance(scope)
            }).let { if (it) 4 else 2 }
        }
        // Masking with 0x13 gives 18 only when the unchanged bit 2 and bit 16 are set and bit 1 is
        // clear; only then may a skipping composer reuse the previous output.
        if (flags and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // flags and 14 forwards only the scope's change bits to the body.
            DropdownMenus.DropdownMenuBody(
                items.getIntValue(),
                flags and 14,
                expanded,
                scope,
                composer,
                properties,
                onDismiss,
                onItemSelect,
            )
        }
    }
}
