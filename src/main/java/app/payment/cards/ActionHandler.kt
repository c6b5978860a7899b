/*
 * Packs three unrelated one-argument callbacks into one function class and picks the branch by
 * kind on every call. Each branch casts target and the argument without checks, so the caller must
 * pair them with the matching kind or invoke throws ClassCastException.
 */
package app.payment.cards

import addaddress.AddAddressUserState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.NavOptionsBuilder
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import app.support.AutomationStrings

/**
 * Shared handler; [kind] selects what is done with [target] and the argument:
 * 0 sets a content description, 1 adjusts navigation options, any other value places a placeable.
 */
class ActionHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val description = target as String
                val receiver = p1 as SemanticsPropertyReceiver
                // The text passes through AutomationStrings.joinWithUnderscore before it becomes
                // the description, unlike ContentDescriptionSemantics, which sets it unchanged.
                receiver.contentDescription = AutomationStrings.joinWithUnderscore(description)
            }

            1 -> {
                val state = target as AddAddressUserState
                val builder = p1 as NavOptionsBuilder
                // Only the two onboarding origins pop AddAddressScreen, inclusive, off the back
                // stack; any other origin leaves the builder unchanged.
                if (state.addAddressInitialValue.addressComeFrom == "from_onboarding_add_address" ||
                    state.addAddressInitialValue.addressComeFrom == "from_onboarding_update_name_address") {
                    builder.popUpTo<MembershipDetailsDestination.AddAddressScreen> { inclusive = true }
                }
            }

            else -> {
                val placeable = target as Placeable
                val scope = p1 as Placeable.PlacementScope
                // placeRelative mirrors the x offset in right-to-left layouts, so the child sits
                // at the start corner either way.
                with(scope) { placeable.placeRelative(0, 0) }
            }
        }
    }
}
