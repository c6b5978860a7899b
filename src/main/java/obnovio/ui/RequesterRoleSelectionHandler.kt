/*
 * Clears the expanded flag before passing the chosen role to onRoleSelected, so the callback runs
 * with it already collapsed.
 */
package obnovio.ui

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole
import kotlin.Unit

class RequesterRoleSelectionHandler(
    val onRoleSelected: (RequesterRole) -> Unit,
    val expandedState: MutableState<Boolean>
) : (RequesterRole) -> Unit {
    override fun invoke(role: RequesterRole) {
        expandedState.value = false
        onRoleSelected(role)
    }
}
