/*
 * Finds the ObnoVioGraph entry on the navigator's back stack and caches it in composition. It then
 * decodes that entry's route and gets a ClaimDocumentsViewModel owned by the entry. Finally it
 * calls ObnoVioScreen with the navigator, six route fields, the snackbar callback and the view
 * model. If the graph is missing from the navigation graph, or has no entry on the back stack, it
 * throws IllegalArgumentException instead of drawing anything.
 */
package app.navigation3

import androidx.navigation.serialization.generateHashCode
import androidx.navigation.toRoute
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.HiltViewModelCompiled
import androidx.lifecycle.viewmodel.compose.ViewModelCompiled
import obnovio.ui.ObnoVioScreenKt
import upload.claims.ObnoVioViewModel as ClaimDocumentsViewModel
import com.galberio.mobile.android.navigation.destination.Destination
import kotlin.jvm.internal.Reflection
import java.util.LinkedHashMap

/**
 * Renders the add-claim-documents screen with arguments and a view model taken from the
 * ObnoVioGraph entry on the back stack.
 */
class ClaimDocumentsCallbackEntry(
    val navigator: NavHostController,
    val onAction: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Works in a fixed order: resolve and cache the graph entry inside one replace group, decode
     * the route from it, get the view model inside two nested groups, then call the screen. The
     * view model step needs the entry, so it cannot come before the lookup.
     */
    override fun invoke(animatedPlayerContentScope : AnimatedContentScope,
                        parentNavigationEntry : NavBackStackEntry,
    composerInstance : Composer,
    int : Int) {
        // This group holds the cached graph entry. It closes only after the cached value has been
        // cast, so the lookup and its cache stay in one group.
        composerInstance.startReplaceGroup(-933157878)
        val entryChanged = composerInstance.changed(parentNavigationEntry)
        var rememberedEntry = composerInstance.rememberedValue()
        // The lookup runs again when the passed entry differs from the last composition, or on
        // first composition when rememberedValue() returns Composer.Empty. Otherwise the cached
        // graph entry is reused without scanning.
        if (entryChanged || rememberedEntry === Composer.Empty) {
            // The graph's destination id comes from the route serializer's hash. The back stack
            // scan below matches entries against this same id.
            val graphId = Destination.ObnoVioGraph.serializer().generateHashCode()
            // Fails fast when no destination with this id exists in the navigator's graph. In that
            // case the back stack is never scanned.
            if (with(this.navigator) { graph.findDestinationComprehensive(graphId, true) } == null) {
                val sb = "Destination with route " + Destination.ObnoVioGraph::class
                    .simpleName +
                        " cannot be found in navigation graph " + this.navigator
                    .graph
                throw IllegalArgumentException(sb.toString())
            }
            // Takes the current back stack as a list. Each entry is cast to NavBackStackEntry as
            // it is visited.
            val backStack = this.navigator.currentBackStack.value as List<*>
            // Search the back stack from the top for the graph's entry.
            val iterator = backStack.listIterator(backStack.size)
            var element: NavBackStackEntry? = null
            while (iterator.hasPrevious()) {
                val candidate = iterator.previous() as NavBackStackEntry
                if (candidate.destination.id == graphId) {
                    element = candidate
                    break
                }
            }
            // Reached when the graph is declared but none of its entries is on the back stack. It
            // throws rather than return a null entry.
            if (element == null) {
                val sb = "No destination with route " + Destination.ObnoVioGraph::class
                    .simpleName +
                        " is on the NavController's back stack. The current destination is " + this.navigator.currentDestination
                throw IllegalArgumentException(sb.toString())
            }
            // Stores the found entry so later compositions with the same passed entry skip the
            // scan. The local variable is also set so this composition uses the entry straight
            // away.
            composerInstance.updateRememberedValue(element)
            rememberedEntry = element
        }

        // Never null here: every path that reaches this line either reused the cached entry or has
        // just found one.
        val navigationEntry = rememberedEntry as NavBackStackEntry
        composerInstance.endReplaceGroup()

        // A missing argument bundle becomes an empty Bundle, so decoding relies on the route's
        // defaults; each argument is decoded with the type its destination declares for it.
        val safeArgs = navigationEntry.toRoute<Destination.ObnoVioGraph>()

        // Both the factory and the view model use the graph entry as owner. The view model
        // therefore lives as long as that entry and is shared with any other screen that resolves
        // the same ObnoVioGraph entry.
        composerInstance.startReplaceableGroup(1890788296)
        val viewModelFactory = HiltViewModelCompiled.createHiltViewModelFactory(navigationEntry, composerInstance)
        composerInstance.startReplaceableGroup(1729797275)
        val viewModel = ViewModelCompiled.viewModel(
            ClaimDocumentsViewModel::class.java,
            navigationEntry,
            viewModelFactory,
            navigationEntry.defaultViewModelCreationExtras,
            composerInstance
        )
        // The two endReplaceableGroup() calls close the two startReplaceableGroup(...) groups opened above and must stay paired with
        // them.
        composerInstance.endReplaceableGroup()
        composerInstance.endReplaceableGroup()
        val claimDocumentsViewModel = viewModel as ClaimDocumentsViewModel

        val navLambda = this.navigator
        // The six route fields are passed by position. The screen's parameters must follow the
        // order claimId, claimNumber, trackingNumber, claimStatus, registrationId, claimType.
        val jsonSchema = safeArgs.claimId
        val messagingStyle = safeArgs.claimNumber
        val jobTimestamp = safeArgs.trackingNumber
        val textLines = safeArgs.claimStatus
        val jobId = safeArgs.registrationId
        val subtitle = safeArgs.claimType
        val action = this.onAction

        // Passes 0 as the last argument instead of forwarding int.
        ObnoVioScreenKt.ObnoVioScreen(
            navLambda,
            jsonSchema,
            messagingStyle,
            jobTimestamp,
            textLines,
            jobId,
            subtitle,
            action,
            claimDocumentsViewModel, composerInstance, 0
        )

    }


}
