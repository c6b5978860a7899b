/*
 * One callable with two unrelated jobs chosen by kind, which reads its two Any fields and its
 * argument as different types in each branch. For kind 0 they are a HomeViewModel, a PagerState
 * and a type name: it sends a TypeSelected tab event, then launches TabSwitchSuspendLambda on
 * scope. For any other kind they are a selection manager, a Context and a menu scope, and it
 * appends localized cut, copy, paste, select-all and autofill entries, each only when its own
 * condition holds. Callers must pass objects that match kind, or the unchecked casts throw
 * ClassCastException.
 */
package app.home

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import events.HomeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lambdas.ManagerCallback
import lambdas.ScopeLaunchAction
import menu.ManagerAction
import app.account3.HomeViewModel

/**
 * Kind 0 handles a selected home type; any other kind fills the text field context menu.
 */
class TextSelectionLambda(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val textFieldSelectionState: Any,
    private val replaceTextCustomText: Any,
) : (Any?) -> Unit {
        override fun invoke(textContextMenuItem: Any?) {
        when (kind) {
                // The casts run before the try, so only failures from the event call or from
                // launch itself are caught and printed. An error inside the launched animation
                // goes to the scope, not to this catch.
                0 -> {
                    val callingViewModel = textFieldSelectionState as HomeViewModel
                    val pagerState = replaceTextCustomText as PagerState
                    val type = textContextMenuItem as String
                    try {
                        callingViewModel.retrieveAddressBookUseCase(HomeEvent.TabEvent.TypeSelected)
                        // launch returns at once, so the pager animation runs after invoke has
                        // already returned.
                        scope.launch(block = TabSwitchSuspendLambda(type, callingViewModel, pagerState))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {
                    val selectionManager = textFieldSelectionState as androidx.compose.foundation.text.selection.E0_2
                    val context = replaceTextCustomText as Context
                    val menuScope = textContextMenuItem as q0.a_2
                    menuScope.a()
                    val items: e0.H_2<r0.b_2> = menuScope.a
                    // Cut needs three checks. Copy below drops the n check, so when n is false
                    // copy can still appear while cut does not.
                    val cleanClipboardData = !q1.q0_2.d(selectionManager.m().b) &&
                        selectionManager.n.value as Boolean &&
                        selectionManager.f !is v1.B_2
                    // Each launcher and action is built whether or not its menu item ends up
                    // added.
                    val cutLauncher = ScopeLaunchAction(scope, androidx.compose.foundation.text.selection.N0_2(selectionManager, null))
                    val cutAction = androidx.compose.foundation.text.selection.L0_2(cutLauncher, null)
                    if (cleanClipboardData) {
                        val internalCut = context.resources.getString(android.R.string.cut)
                        items.g(r0.e_2(internalCut, cutAction, android.R.attr.actionModeCutDrawable, r0.f_2.a))
                    }
                    val cleanCopyData = !q1.q0_2.d(selectionManager.m().b) && selectionManager.f !is v1.B_2
                    val copyLauncher = ScopeLaunchAction(scope, androidx.compose.foundation.text.selection.O0_2(selectionManager, null))
                    val copyAction = androidx.compose.foundation.text.selection.L0_2(copyLauncher, null)
                    if (cleanCopyData) {
                        val internalCopy = context.resources.getString(android.R.string.copy)
                        items.g(r0.e_2(internalCopy, copyAction, android.R.attr.actionModeCopyDrawable, r0.f_2.b))
                    }
                    // The clip is only read while the field is editable.
                    val clip =
                        if (selectionManager.n.value as Boolean) {
                            selectionManager.y.value as androidx.compose.ui.platform.K0_2?
                        } else {
                            null
                        }
                    val hasInternalPasteData = clip != null && clip.a.description.hasMimeType("text/*")
                    val pasteLauncher = ScopeLaunchAction(scope, androidx.compose.foundation.text.selection.P0_2(selectionManager, null))
                    val pasteAction = androidx.compose.foundation.text.selection.L0_2(pasteLauncher, null)
                    if (hasInternalPasteData) {
                        val internalPaste = context.resources.getString(android.R.string.paste)
                        items.g(r0.e_2(internalPaste, pasteAction, android.R.attr.actionModePasteDrawable, r0.f_2.c))
                    }
                    // Select all is left out when q1.q0_2.e of the selection equals the length of
                    // m().a.b.
                    val hasInternalSelectAllData = q1.q0_2.e(selectionManager.m().b) != selectionManager.m().a.b.length
                    // Unlike cut, copy and paste, select all is not launched on scope. It pairs a
                    // ManagerAction of kind 1 with a ManagerCallback of kind 3 where the others
                    // pass null.
                    val selectAllCallback = ManagerCallback(selectionManager, 3)
                    val selectAllHandler = ManagerAction(selectionManager, 1)
                    val selectAllAction = androidx.compose.foundation.text.selection.L0_2(selectAllHandler, selectAllCallback)
                    if (hasInternalSelectAllData) {
                        val internalSelectAll = context.resources.getString(android.R.string.selectAll)
                        items.g(r0.e_2(internalSelectAll, selectAllAction, android.R.attr.actionModeSelectAllDrawable, r0.f_2.d))
                    }
                    // Autofill requires q1.q0_2.d to be true, the opposite of the check used for
                    // cut and copy, so autofill never appears together with either of them.
                    val hasInternalReplaceData = selectionManager.n.value as Boolean && q1.q0_2.d(selectionManager.m().b)
                    val autofillHandler = androidx.compose.foundation.text.selection.K0_2(selectionManager, 0)
                    val autofillAction = androidx.compose.foundation.text.selection.L0_2(autofillHandler, null)
                    if (hasInternalReplaceData) {
                        val internalReplace = context.resources.getString(android.R.string.autofill)
                        // Autofill passes 0 instead of an android.R.attr drawable attribute.
                        items.g(r0.e_2(internalReplace, autofillAction, 0, r0.f_2.e))
                    }
                    menuScope.a()
                }
            }
        }

}
