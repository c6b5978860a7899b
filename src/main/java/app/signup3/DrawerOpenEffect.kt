package app.signup3

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a suspend block that runs show() on the drawer state.
 */
fun DrawerOpenEffect(drawerState: SheetState): suspend CoroutineScope.() -> Unit {
    return { drawerState.show() }
}
