/*
 * Bundles three untyped values and an integer mode into a no-argument callback, so one class
 * serves two unrelated callers. Invoke casts each value to the type its mode expects.
 */
package app.home.launchpad

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import app.account3.HomeViewModel
import app.nav.tabs.NavTab
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlin.jvm.internal.Ref

class ClickOrSelectionAction(
    val first: Any?, val second: Any?, val third: Any?, val mode: Int
) : Function0<Unit> {
    // Mode 0 opens the store tab and launches the coroutine; any other mode updates the text selection.
    override fun invoke() {
        when (mode) {
            0 -> {
                (first as HomeViewModel).retrieveAddressBookUseCase(NavTab.StoreTab)
                // In this mode the scope comes from second and StoreQrCoroutine is built from
                // third, so constructor argument order decides which value goes where.
                coroutines.CoroutineLauncher.launch(
                    second as kotlinx.coroutines.CoroutineScope,
                    null,
                    null,
                    StoreQrCoroutine(third as UserDataPreference, null),
                    3
                )
            }

            else -> {
                // Here second must be the selection state and first and third the LongRef holders.
                // A wrong order throws ClassCastException only when invoked.
                TextFieldSelectionState.g(
                    second as TextFieldSelectionState,
                    first as Ref.LongRef,
                    third as Ref.LongRef
                )
            }
        }
    }
}
