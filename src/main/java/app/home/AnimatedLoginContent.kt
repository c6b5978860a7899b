/*
 * Chooses what an animated content slot shows based on whether the repository reports a logged-in
 * user. Logged-in users get a store locator screen, and others get a hero preview built from the
 * fallback UI state and actions. On the logged-in path, the code resolves a ViewModelStoreOwner,
 * builds a Hilt factory, fetches StoreLocatorViewModel and takes its state and events. It then may
 * raise the permission sheet and remembers a refresh callback before rendering. Every composer
 * group opened along either path is closed before returning.
 */
package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.HiltViewModelCompiled
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.ViewModelCompiled
import androidx.navigation.NavHostController
import app.account3.HomeViewModel
import app.melronix.viewmodel.StoreLocatorViewModel
import app.claims.holddate.ActionDispatcher
import app.qrcode2.QrViewModel
import app.screens.actions.StoreHeroScreen
import app.screens.actions.StoreLocatorScreen
import app.storelocator.ui.showPermissionSheet
import kotlinx.coroutines.CoroutineScope
import permissions.PermissionGate
import permissions.PermissionUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import screenstate.ScreenActions
import screenstate.ScreenUiState
import storestate.eventBus
import storestate.stateDistribution

class AnimatedLoginContent(
    private val viewModel: HomeViewModel,
    private val accountState: PermissionGate,
    private val flagState: State<String>,
    private val tracker: CoroutineScope,
    private val scaffoldState: androidx.compose.material3.SheetState,
    private val showBanner: MutableState<Boolean>,
    private val navHostController: NavHostController,
    private val uiModel: QrViewModel,
    private val actionHandler: (String, androidx.compose.material3.SnackbarDuration, String) -> Unit,
    private val fallbackState: ScreenActions,
    private val fallbackAction: ScreenUiState
) : Function4<AnimatedContentScope, String, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedContentScope,
        route: String,
        composer: Composer,
        int: Int
    ) {
        // The login state picks the branch, and each branch opens and closes its own replace
        // group, so the two bodies occupy separate slots when login flips between recompositions.
        if (viewModel.repository.isLoggedIn()) {
            composer.startReplaceGroup(-873659443)
            composer.startReplaceableGroup(1890788296)
            // Throws when the composition provides no ViewModelStoreOwner, so this branch cannot
            // render outside one.
            val owner = ViewModelCompiled.currentOwner(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = HiltViewModelCompiled.createHiltViewModelFactory(owner, composer)
            composer.startReplaceableGroup(1729797275)
            // Owners that supply default creation extras pass them on to the view model lookup,
            // and any other owner gets empty extras.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            val storeViewModel =
                ViewModelCompiled.viewModel(StoreLocatorViewModel::class.java, owner, factory, extras, composer)
            // These close the two replaceable groups in reverse order of opening.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val storeVm = storeViewModel as StoreLocatorViewModel

            val storeLocatorState = storeVm.stateDistribution()
            val storeLocatorEvents = storeVm.eventBus()
            // The sheet is requested only when permission is not granted and the flag is exactly
            // "false"; a denied permission with a flag of "true" or any other text gives false.
            val shouldShowPermissionSheet =
                !PermissionUtils.isGranted(accountState.status()) && flagState.value == "false"
            // Runs on every recomposition with the current boolean, not only when it changes.
            showPermissionSheet(tracker, shouldShowPermissionSheet, scaffoldState, showBanner)

            composer.startReplaceGroup(-305234326)
            // The callback is rebuilt only when the view model instance changed or nothing is
            // remembered yet, so later recompositions pass StoreLocatorScreen the same instance.
            val viewModelChanged = composer.changedInstance(viewModel)
            var refreshCallback = composer.rememberedValue()
            if (viewModelChanged || refreshCallback === Composer.Empty) {
                refreshCallback = ActionDispatcher(viewModel, 1)
                composer.updateRememberedValue(refreshCallback)
            }
            composer.endReplaceGroup()

            StoreLocatorScreen(
                navController = navHostController,
                uiModel = uiModel,
                actionHandler = actionHandler,
                onRefresh = refreshCallback as () -> Unit,
                state = storeLocatorState,
                events = storeLocatorEvents,
                composer,
                0
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-305223090)
            // When logged out, none of the view model, permission or refresh work runs.
            StoreHeroScreen.StoreHeroPreview(
                0,
                navHostController,
                fallbackAction,
                fallbackState,
                composer
            )
            composer.endReplaceGroup()
        }
    }
}
