/*
 * Resolves the ObnoVioGraph entry from the back stack and caches it in composition. It gets a
 * ClaimDocumentsViewModel owned by that entry and passes it to ClaimDocumentsScreen with the
 * navigator and snackbar callback. The lookup matches the one used for the add-documents screen,
 * so both screens are given the view model held by the same graph entry. A missing graph or
 * missing back stack entry throws IllegalArgumentException.
 */
package app.navigation3

import androidx.navigation.serialization.generateHashCode
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.HiltViewModelCompiled
import androidx.lifecycle.viewmodel.compose.ViewModelCompiled
import androidx.lifecycle.viewmodel.CreationExtras
import claimdocuments.ClaimDocumentsScreenKt
import upload.claims.ObnoVioViewModel as ClaimDocumentsViewModel
import com.galberio.mobile.android.navigation.destination.Destination
import kotlin.jvm.internal.Reflection

/**
 * Renders the claim documents screen with the ClaimDocumentsViewModel scoped to the
 * ObnoVioGraph back stack entry.
 */
class ClaimDocumentsViewModelEntry(
    val navigator: NavHostController,
    val onAction: (String, SnackbarDuration, String) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * First caches the graph entry, then builds the view model with that entry as owner, and only
     * then draws the screen. The later steps depend on the entry, so this order must stay.
     */
    override fun invoke(p1 : AnimatedContentScope,
                        p2 : NavBackStackEntry,
    p3 : Composer,
    p4 : Int) {
        // This replace group wraps the cached entry. It closes just after the cached value is
        // read.
        p3.startReplaceGroup(-933130134)
        val entryChanged = p3.changed(p2)
        var orDefault = p3.rememberedValue()
        // The lookup runs again only when the passed entry changed or nothing is cached yet
        // (Composer.Empty). Otherwise the cached graph entry is used.
        if (entryChanged || orDefault === Composer.Empty) {
            // The graph's id is the hash of its route serializer. Back stack entries are matched
            // against this id.
            val graphId = Destination.ObnoVioGraph.serializer().generateHashCode()
            // Throws when the navigator's graph has no destination with this id, so the scan never
            // runs against an unknown graph.
            if (with(this.navigator) { graph.findDestinationComprehensive(graphId, true) } == null) {
                val sb = "Destination with route " + Destination.ObnoVioGraph::class
                    .simpleName +
                        " cannot be found in navigation graph " + this.navigator
                    .graph
                throw IllegalArgumentException(sb.toString())
            }
            // Walks a snapshot of the back stack from the top, so the most recent ObnoVioGraph
            // entry wins if there are several.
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
            // The local is set before the null check. The throw below then keeps a null from ever
            // being stored in the cache.
            orDefault = element
            if (element == null) {
                val sb = "No destination with route " + Destination.ObnoVioGraph::class
                    .simpleName +
                        " is on the NavController's back stack. The current destination is " + this.navigator
                    .currentDestination
                throw IllegalArgumentException(sb.toString())
            }
            // Caches the found entry for later compositions with the same passed entry.
            p3.updateRememberedValue(orDefault)
        }

        // Cast as nullable. Both the factory call and the extras choice below accept that type.
        val navigationEntry = orDefault as NavBackStackEntry?
        p3.endReplaceGroup()
        p3.startReplaceableGroup(1890788296)
        val viewModelFactory = HiltViewModelCompiled.createHiltViewModelFactory(navigationEntry, p3)
        p3.startReplaceableGroup(1729797275)
        // Uses the entry's default creation extras, and CreationExtras.Empty when the entry is
        // null.
        val defaultViewModelCreationExtras = if (navigationEntry != null) navigationEntry.defaultViewModelCreationExtras else CreationExtras.Empty
        val viewModel = ViewModelCompiled.viewModel(
            ClaimDocumentsViewModel::class.java,
            navigationEntry,
            viewModelFactory,
            defaultViewModelCreationExtras,
            p3
        )
        // These two calls close the factory and view model groups in reverse order of opening.
        // They must stay paired with them.
        p3.endReplaceableGroup()
        p3.endReplaceableGroup()
        val claimDocumentsViewModel = viewModel as ClaimDocumentsViewModel

        // The screen gets a flags value of 0 rather than p4.
        ClaimDocumentsScreenKt.ClaimDocumentsScreen(
            this.navigator,
            this.onAction,
            claimDocumentsViewModel,
            p3, 0
        )

    }


}
