/*
 * Semantics callback that copies the captured description into the receiver's content description;
 * only variant 0 also marks the node with the DropdownList role.
 */
package app.tracking.details

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/**
 * Semantics block that sets [description] as the content description;
 * variant 0 also sets the role.
 */
class RoleSemanticsHandler(
    private val description: String,
    private val variant: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (variant) {
            0 -> {
                receiver.contentDescription = description
                // With this role, accessibility services announce the node as a dropdown list.
                receiver.role = Role.DropdownList
            }
            else -> receiver.contentDescription = description
        }
    }
}
