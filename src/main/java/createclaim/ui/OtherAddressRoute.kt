/*
 * Supplies a composable navigation destination body for the other address. It reuses the claim
 * address form with the captured state's contact info and address form, and adds events to load
 * that address for editing and to save it. Unlike the sibling routes, it takes no composer or
 * flags and validates no arguments.
 */
package createclaim.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState

class OtherAddressRoute(val navController: androidx.navigation.NavHostController, val state: CreateClaimState, val onEvent: (CreateClaimEvent) -> Unit) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        val contactInfo = state.contactInfo
        val addressForm = state.addressForm
        val loadOther = CreateClaimEvent.LoadOtherAddressForEdit
        val saveOther = CreateClaimEvent.SaveOtherAddressClicked
        ClaimAddressForm(navController, contactInfo, addressForm, onEvent, loadOther, saveOther)
    }
}
