package app.signup3

import androidx.compose.material3.SheetState as j6_2
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a suspend block that runs show() on the drawer state.
 */
fun DrawerOpenEffect(drawerState: j6_2): suspend CoroutineScope.() -> Unit {
    return { drawerState.show() }
}
