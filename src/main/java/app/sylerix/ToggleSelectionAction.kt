/*
 * Select-all toggle that flips the view model's ready flag. When the flag was off, it marks every
 * selection entry true; when it was on, it clears the entries. It then inverts selectAllState and
 * launches a tracking coroutine.
 */
package app.sylerix

import app.emailalerts.update.EmailAlertViewModel
import app.userlogin.flow.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleSelectionAction(
	private val viewModel: EmailAlertViewModel,
	private val selectionList: ArrayList<Boolean>,
	private val scope: CoroutineScope,
	private val selectAllState: androidx.compose.runtime.MutableState<Boolean>,
	private val dataRepository: LoginViewModel,
) : () -> Unit {
	override fun invoke() {
        val b = viewModel
        val arr = selectionList
        val w = b.ready
        b.ready = !w
        if (!w) {
            for (k in arr.indices) {
                arr[k] = true
            }
        } else {
            // Loops over alertChecked's indices but writes into selectionList, so selectionList
            // needs at least that many entries.
            for (k in b.alertChecked.indices) {
                arr[k] = false
            }
        }
        selectAllState.value = !selectAllState.value
        val w2 = SelectAllTypesTracker(b, dataRepository)
        scope.launch { w2() }
    }
}
