/*
 * Registers three type-safe destinations on a NavGraphBuilder. Each destination is keyed by a
 * route class and backed by a content object that draws its screen. When invoke runs, the
 * navController, context and callback held here are passed to those content objects.
 */
package app.navigation3

import androidx.navigation.NavHostController
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.galberio.mobile.android.navigation.destination.ADLDestination

/**
 * Callable as a graph-builder function. The context reaches only the home-screen entry, and the
 * callback reaches only the first two entries.
 */
class AdlNavigationGraphBuilder(
    @JvmField val navController: NavHostController,
    @JvmField val context: Context,
    @JvmField val content: (String, SnackbarDuration, String) -> Unit
) : (NavGraphBuilder) -> Unit {

    /**
     * Each entry object is its route's content lambda in compiled form (scope, back stack entry,
     * composer, change flags).
     */
    override fun invoke(graphBuilder: NavGraphBuilder) {
        // The route objects are already in compiled composable-lambda form
        graphBuilder.composable<ADLDestination.JalviRixLocationHomeScreen>(
            content = ContextRouteContentU(navController, context, content) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        graphBuilder.composable<ADLDestination.JalviRixLocationListScreen>(
            content = NavBackStackRouteX(navController, content) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
        // This entry receives only navController, so neither the context nor the callback reaches
        // it.
        graphBuilder.composable<ADLDestination.ADLSelectedLocationDetailsScreen>(
            content = ComposableScreenEntry(navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
        )
    }
}
