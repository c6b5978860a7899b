/*
 * Binds a three-argument shipment handler to a fixed item, context and snackbar controller, so it
 * can serve as a no-argument click callback.
 */
package app.home

import android.content.Context
import app.support.SnackbarController

/** Click handler `{ action(item, context, state) }`. */
internal class Invoke3Action(
    private val action: (ShipmentItem, Context, SnackbarController) -> Unit,
    private val item: ShipmentItem,
    private val context: Context,
    private val state: SnackbarController,
) : () -> Unit {
    override fun invoke() {
        action(item, context, state)
    }
}
