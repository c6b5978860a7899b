package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.addressbook4.AddressBookViewModel

/** (1) Restart block that calls [SectionComposables.showOkDialog] again with the captured click handler.
 *  (2) Address field formatter: a non-empty field gets a ", " prefix unless the flag is set;
 *      an empty field becomes "". */
internal class ComposeOrAddressJoin : (Any?, Any?) -> Any? {
    private val kind: Int
    private val target: Any

    // The Int argument is ignored; this constructor always selects the restart block.
    @Suppress("UNUSED_PARAMETER")
    constructor(variant: Int, buttonOnClick: () -> Unit) {
        kind = 0
        target = buttonOnClick
    }

    constructor(viewModel: AddressBookViewModel) {
        kind = 1
        target = viewModel
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // The restart block passes 1 as the changed argument to showOkDialog.
            0 -> {
                val composer = p1 as Composer
                val dialog: @Composable () -> Unit = { showOkDialog(onOkClick = target as () -> Unit) }
                (dialog as ComposableLambda).invoke(composer, F0.U0_2.a(1))
                Unit
            }
            else -> {
                val addressField = p1 as String
                val addressFieldAfter = p2 as Boolean
                // When the flag is set, no separator is added. For example, "Main St" gives ",
                // Main St" when the flag is false and "Main St" when it is true.
                val separator = if (addressFieldAfter) "" else ", "
                // An empty field yields "" even when a separator would apply, so joins never
                // produce a stray ", ".
                if (addressField.isNotEmpty()) (separator + addressField) else ""
            }
        }
}
