package app.balancedue

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.squareup.wire.Message
import com.squareup.wire.internal.FieldBinding
import com.galberio.mobile.android.tracking.trackingdetails.model.BalanceDueShipment
import java.lang.reflect.Method
import o1.E_2

/**
 * Shared function object: kind 0 writes the shipment's tracking number into the semantics,
 * any other kind delegates to Wire's [FieldBinding] for a message getter.
 */
class TrackingNumberSemantics(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    /**
     * The kind passed at construction fixes the branch; a target or input of the wrong type makes
     * the casts throw ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Kind 0 expects a BalanceDueShipment target and a semantics receiver, and returns
            // Unit to act as a semantics block.
            0 -> {
                val shipment = target as BalanceDueShipment
                val receiver = input as SemanticsPropertyReceiver
                E_2.i(shipment.trackingNumber, receiver)
                Unit
            }
            else -> (target as Method).invoke(input as Message<*, *>)
        }
    }
}
