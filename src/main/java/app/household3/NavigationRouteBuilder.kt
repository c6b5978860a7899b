/*
 * Implements a one-argument callback whose meaning and argument type are chosen by routeIndex. The
 * constructor values primary and secondary hold the state the callback needs and are cast on each
 * call, so the caller must pair the index with matching objects. For index 0, the argument is new
 * text written into a String state while an edit flag is reset. For any other index, the argument
 * is a navigation graph builder, and six typed destinations are registered on it, all sharing the
 * stored controller.
 */
package app.household3

import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation3.ComposableDestinationB
import app.navigation3.ComposableDestinationE
import app.navigation3.ComposableDestinationG
import app.navigation3.ComposableDestinationI
import app.navigation3.ComposableEntryDialogContent
import app.navigation3.StoreLocatorDestination as EntryContentDestinationB
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination

/**
 * Callback selected by [routeIndex]: 0 updates a text state from a new value,
 * any other index registers the store locator and related destinations on a navigation graph.
 */
class NavigationRouteBuilder(
    val routeIndex: Int,
    val primary: Any,
    val secondary: Any
) : Function1<Any, Unit> {

    /**
     * The parameter shadows the secondary property: the bare name is the call argument, and
     * this.secondary is the constructor value.
     */
    override fun invoke(secondary: Any) {
        when (routeIndex) {
            0 -> {
                // A cast to a generic MutableState checks only the MutableState class. The type
                // argument is erased, so a wrong element type fails later, when the value is read.
                val isEdit = primary as MutableState<Boolean>
                val value = this.secondary as MutableState<String>
                val it = secondary as String
                // Example: with the edit flag true, the text "abc" and the argument "x", the text
                // is cleared, the flag drops to false and the text ends as "x".
                if (isEdit.value) value.value = ""
                isEdit.value = false
                value.value = it
            }
            else -> {
                val navController = primary as NavHostController
                // This callback is passed to four of the six destination contents; the receipt and
                // web view destinations take only the controller.
                val resolveSharedVM = this.secondary as (String, SnackbarDuration, String?) -> Unit
                val navGraphBuilder = secondary as NavGraphBuilder
                navGraphBuilder.composable<UpsPassAndLocatorDestination.StoreLocator>(
                    content = EntryContentDestinationB(navController, resolveSharedVM) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                navGraphBuilder.composable<UpsPassAndLocatorDestination.StoreDetailUI>(
                    content = ComposableEntryDialogContent(navController, resolveSharedVM) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                navGraphBuilder.composable<UpsPassAndLocatorDestination.InStoreActivityUI>(
                    content = ComposableDestinationB(navController, resolveSharedVM) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                navGraphBuilder.composable<UpsPassAndLocatorDestination.InStoreActivityReceiptUI>(
                    content = ComposableDestinationE(navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                navGraphBuilder.composable<UpsPassAndLocatorDestination.ManageMelroNixUI>(
                    content = ComposableDestinationG(navController, resolveSharedVM) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                navGraphBuilder.composable<UpsPassAndLocatorDestination.ManageMelroNixWebView>(
                    content = ComposableDestinationI(navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
            }
        }
    }
}
