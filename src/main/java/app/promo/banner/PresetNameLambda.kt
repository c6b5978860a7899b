/*
 * Routes one (Any?) -> Unit either to SemanticsHelper.i with a fixed content description or to
 * updating the preset name on an EntryFieldViewModel, depending on kind.
 */
package app.promo.banner

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class PresetNameLambda(
    val value: Any,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // kind 0 expects a String and a SemanticsPropertyReceiver; any other kind expects an
        // EntryFieldViewModel and a String.
        when (kind) {
            0 -> {
                val contentDescription = value as String
                val scope = p1 as SemanticsPropertyReceiver
                SemanticsHelper.i(contentDescription, scope)
            }
            else -> {
                // The view model is the captured value, so every call updates the same instance
                // and only the preset name varies between calls.
                val viewModel = value as EntryFieldViewModel
                val presetName = p1 as String
                viewModel.updatePresetName(presetName)
            }
        }
    }
}
