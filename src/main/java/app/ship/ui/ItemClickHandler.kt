/*
 * Turns a tap on a ContentModel entry into pickup-preference handling. invoke returns at once and
 * launches a coroutine on the given scope. That coroutine receives the tapped item together with
 * the sheet state, view model, navigator, context, enabled flag, user data and the two mutable
 * flags, and passes them to LoadPickupPreferenceAction.
 */
package app.ship.ui

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.grid.ContentModel
import app.account3.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItemClickHandler(
    private val scope: CoroutineScope,
    private val snackbarState: SheetState,
    private val shipViewModel: HomeViewModel,
    private val navigator: NavHostController,
    private val context: Context,
    private val isEnabled: Boolean,
    private val userDataPreference: UserDataPreference,
    private val focusState: MutableState<Boolean>,
    private val onItemClick: (Any?) -> Unit,
    private val pendingState: MutableState<Boolean>
) : (ContentModel) -> Unit {

    override fun invoke(session: ContentModel) {
        // The work runs on scope after invoke has returned, so it is cancelled along with that
        // scope.
        scope.launch {
            LoadPickupPreferenceAction(
                snackbarState, session, shipViewModel, navigator, context,
                isEnabled, userDataPreference, focusState, onItemClick, pendingState
            )
        }
    }
}
