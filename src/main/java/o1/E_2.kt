package o1

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role

/**
 * The semantics setters that the screens' semantics blocks call under these short names: [i] sets
 * the content description, [k] the role by its index, [d] marks a heading and [e] hides the node
 * from accessibility services.
 */
object E_2 {
    private val roles = listOf(
        Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image,
        Role.DropdownList, Role.ValuePicker, Role.Carousel,
    )

    @JvmStatic
    fun i(value: String?, receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = value.orEmpty()
    }

    @JvmStatic
    fun i(receiver: SemanticsPropertyReceiver, value: String?) = i(value, receiver)

    @JvmStatic
    fun k(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = roles[role]
    }

    @JvmStatic
    fun d(receiver: SemanticsPropertyReceiver) {
        receiver.heading()
    }

    @JvmStatic
    fun e(receiver: SemanticsPropertyReceiver) {
        receiver.hideFromAccessibility()
    }
}

/** [E_2.i] in the extension form that the Kotlin semantics blocks call. */
fun SemanticsPropertyReceiver.i(value: String?) = E_2.i(value, this)
