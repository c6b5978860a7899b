/*
 * Serves as one of two callbacks, picked by mode: mode 0 stores a measured layout height, and any
 * other mode forwards a package-contents option as a claim event. The casts are unchecked, so
 * callers must pair target and arg with the mode or a ClassCastException is thrown.
 */
package app.locator

import androidx.compose.ui.layout.LayoutCoordinates
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.PackageContentsOption
import androidx.compose.runtime.MutableIntState

class ForwardingCallback(
    private val target: Any,
    private val mode: Int,
) : (Any) -> Unit {
    override fun invoke(`arg`: Any) {
        when (mode) {
            // Stores the laid-out height of the measured node.
            0 -> {
                val state = target as MutableIntState
                val coords = arg as LayoutCoordinates
                state.intValue = coords.size.height
            }

            else -> {
                // Every non-zero mode, such as 1 or -1, ends up here and wraps the option in
                // DamagePackageContainsChanged.
                val eventHandler =
                    target as (CreateClaimEvent) -> Unit
                val option = arg as PackageContentsOption
                eventHandler(CreateClaimEvent.DamagePackageContainsChanged(option))
            }
        }
    }
}
