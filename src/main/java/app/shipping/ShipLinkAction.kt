/*
 * Single callable whose behaviour is fixed at construction. Tag records which constructor ran, and
 * invoke casts its argument to the type that branch expects.
 */
package app.shipping

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.focus.FocusState
import app.shipping.ui.ShipToViewModel
import app.support.FieldKey

// tag 0 opens the shipping page, tag 1 handles focus changes of the user name field.
class ShipLinkAction : (Any?) -> Unit {
    val tag: Int

    constructor() {
        tag = 0
    }

    constructor(viewModel: ShipToViewModel) {
        tag = 1
    }

    override fun invoke(arg: Any?) {
        when (tag) {
            0 -> {
                // Callers must pass a Context here, or the cast throws ClassCastException.
                val ctx = arg as Context
                ctx.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.shipping-carrier.example/ship"),
                    )
                )
            }
            else -> {
                // In this branch arg is cast to FocusState, so callers must pass one.
                val focusState = arg as FocusState
                val fieldKey = FieldKey.USER_NAME
                focusState.isFocused
            }
        }
    }
}
