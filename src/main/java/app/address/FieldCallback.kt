/*
 * One-argument callback whose kind selects the target: an AddressState field change keyed by
 * extra, a focus change on an EntryFieldViewModel for the field held in a shared reference, or
 * toggling a phone alert selection. Owner, extra and argument are cast in each branch.
 */
package app.address

import androidx.compose.ui.focus.FocusState
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import app.address2.AddressState
import app.flags.PhoneAlertViewModel
import app.support.FieldKey
import java.io.Serializable
import kotlin.jvm.internal.Ref

class FieldCallback(private val owner: Any, private val extra: Serializable?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val host = owner as AddressState
                host.onFieldChanged(it as String, extra as String)
            }
            1 -> {
                val host = owner as EntryFieldViewModel
                host.onTextFieldFocusChanged(
                    (extra as Ref.ObjectRef<*>).element as FieldKey,
                    (it as FocusState).isFocused,
                )
            }
            else -> {
                val host = owner as PhoneAlertViewModel
                val selected = extra as Ref.BooleanRef
                val index = it as Int
                host.getLoadingState().value = true
                // Marks the screen as editing rather than saving before the alert at index is
                // flipped.
                if (host.isSaving) host.isSaving = false
                host.isEditing = true
                host.alertSelections[index] = !host.alertSelections[index]
                // The shared BooleanRef is flipped and copied into isAlertsEnabled, so the enabled
                // flag changes on every toggle, whatever the value of the selection just changed.
                selected.element = !selected.element
                host.isAlertsEnabled.value = selected.element
            }
        }
    }
}
