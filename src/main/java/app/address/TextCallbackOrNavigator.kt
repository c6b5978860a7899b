/*
 * Index 0 forwards a value to the address state's onValueChanged. Any other index sets navigation
 * options that pop up to the pick-address-from-contact destination, built from the view model's
 * pickContactFlag.
 */
package app.address

import app.address2.AddressState
import addressbook.AddressBookViewModel
import androidx.navigation.NavOptionsBuilder
import app.ui.lambdas.MiscUiCallback
import com.galberio.mobile.android.navigation.destination.Destination

// Runs one of several captured lambda bodies, chosen by index.
class TextCallbackOrNavigator(
    val target: Any,
    val index: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (index) {
        0 -> {
            val state = target as AddressState
            val s = p1 as String
            state.onValueChanged.invoke(s)
            Unit
        }
        else -> {
            val viewModel = target as AddressBookViewModel
            val builder = p1 as NavOptionsBuilder
            // The destination is rebuilt on each call, so the flag's value at that moment is used.
            // MiscUiCallback(3) then configures the pop-up-to options.
            val screen = Destination.PickAddressFromContactScreen(6, viewModel.pickContactFlag, null)
            builder.popUpTo(screen, MiscUiCallback(3))
            Unit
        }
    }
}
