/*
 * Builds a suspend block that hides the given sheet state.
 */
package app.signup3

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

fun DrawerCloseEffect(drawerState: SheetState): suspend CoroutineScope.() -> Unit {
    return { drawerState.hide() }
}
