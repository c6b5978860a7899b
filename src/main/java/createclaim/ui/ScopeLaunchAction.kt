/*
 * Wraps one of two click actions in a no-argument function, chosen by which public constructor
 * built it. Kind 0 sets a loading flag and launches a suspending action on a sheet state. Kind 1
 * launches a contact-name tracking coroutine, then changes the view model's phone error flag and
 * clears some address error states. Both cases share untyped fields, which invoke casts back
 * according to kind.
 */
package createclaim.ui

import app.support.AddressType2 as AddressType
import app.shipping.address.AddContactNameEventTracker
import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.shipping.ui.ShipToViewModel

/**
 * state and snackbarState hold different types per kind: a MutableState and a SheetState for kind
 * 0, and a ShipToViewModel and an AddressType for kind 1.
 */
class ScopeLaunchAction private constructor(
    val kind: Int,
    val scope: CoroutineScope,
    val state: Any,
    val snackbarState: Any
) : Function0<Unit> {

    constructor(
        state: MutableState<Any?>,
        snackbarState: androidx.compose.material3.SheetState,
        scope: CoroutineScope
    ) : this(
        kind = 0,
        scope = scope,
        state = state,
        snackbarState = snackbarState
    )

    constructor(
        viewModel: ShipToViewModel,
        addressType: AddressType,
        scope: CoroutineScope
    ) : this(
        kind = 1,
        scope = scope,
        state = viewModel,
        snackbarState = addressType
    )

    override fun invoke() {
        if (kind == 0) {
            // Set the flag, then launch the suspending action on the sheet state
            val loadingState = state as MutableState<Any?>
            val sheetState = snackbarState as androidx.compose.material3.SheetState
            loadingState.value = true
            scope.launch(block = SuspendingActionLambda(sheetState, null))
        } else {
            val viewModel = state as ShipToViewModel
            val phoneErrorFlag = viewModel.phoneErrorFlag
            val addressType = snackbarState as AddressType
            // The cast throws if the view model's current user data is null or is not a
            // UserDataPreference.
            val userDataState = viewModel.userDataStateView.value as UserDataPreference

            // The coroutine is only launched here, so the flag changes below run at once without
            // waiting for it.
            scope.launch(block = AddContactNameEventTracker(addressType, userDataState, null))

            // When the flag view is set, reset the flags and clear the error states; otherwise set the flag
            if (viewModel.phoneErrorFlagView.value as Boolean) {
                phoneErrorFlag.value = false
                viewModel.line1ErrorState.value = null
                viewModel.cityErrorState.value = null
                viewModel.nameValidFlag.value = false
                viewModel.zipErrorState.value = null
            } else {
                phoneErrorFlag.value = true
                viewModel.line1ErrorState.value = null
            }
        }
    }
}
