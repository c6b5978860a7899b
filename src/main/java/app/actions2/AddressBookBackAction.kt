/*
 * A no-argument callback whose behavior depends on kind. With kind 0 it opens payload as a link,
 * using extra as the context. With any other kind it logs an address-book back event with the
 * profile's user data, then pops the navigation back stack.
 */
package app.actions2

import android.content.Context
import app.addressbook.AddressBookTracker
import app.addressbook.AnalyticsEvent
import app.addressbook.ui.ProfileUiState
import app.support.ExternalLinkOpener
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class AddressBookBackAction(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                ExternalLinkOpener.open(extra as Context, payload as String?)
            }
            else -> {
                val state = payload as ProfileUiState
                // The cast needs a NavHostController, not just any NavController, or it throws
                // ClassCastException.
                val navController: androidx.navigation.NavController = extra as androidx.navigation.NavHostController

                AddressBookTracker.track(
                    AnalyticsEvent.E9_1_16_6_UPS_STORE_ADDRESS_BOOK_ADD_ADDRESS_BACK_CTA,
                    state.userData.value as UserDataPreference?,
                )

                navController.popBackStack()
            }
        }
    }


}
