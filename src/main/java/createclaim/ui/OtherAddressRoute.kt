package createclaim.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState

/**
 * Draws the address form for the other address, passing the load and save events explicitly.
 */
class OtherAddressRoute(val navController: androidx.navigation.NavHostController, val state: CreateClaimState, val onEvent: (CreateClaimEvent) -> Unit) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, i: Int) {
        NavArgValidator.validateNavArgs(i, animatedContentScope, "\$this\$composable", navBackStackEntry, "it")
        val contactInfo = state.contactInfo
        val addressForm = state.addressForm
        val loadOther = CreateClaimEvent.LoadOtherAddressForEdit
        val saveOther = CreateClaimEvent.SaveOtherAddressClicked
        // 221184 is passed as the changed flags so that both event arguments are treated as set.
        AddressFormScreen.ClaimAddressForm(navController, contactInfo, addressForm, onEvent, loadOther, saveOther, composer, 221184, 0)
    }
}
