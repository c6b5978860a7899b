package app.pass

import androidx.compose.runtime.Composer
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import F0.U0_2 as ComposeUtils

/**
 * Function object whose behaviour is chosen by kind: 0 renders the empty-state composable, any
 * other value only casts its arguments and does nothing.
 */
class NoOpLambda : (Any?, Any?) -> Unit {
    val kind: Int

    constructor() {
        kind = 1
    }

    // The argument's value is ignored; this constructor always selects the Compose variant.
    constructor(marker: Int) {
        kind = 0
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        // A mismatched argument type throws ClassCastException in either branch.
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // The Compose change flags are cast but never passed on.
                p2 as Int
                ReturnEmptyState(
                    composer,
                    ComposeUtils.a(1),
                )
            }
            else -> {
                // Both arguments are type-checked but otherwise ignored.
                val deliveryAddress = p1 as DeliveryAddress
                val value = p2 as String
            }
        }
    }
}
