/*
 * Handles a home back stack entry as a suspend block. It starts the global country fetch, loads
 * preference, home, route and account state, launches ShipToNameLoadLambda, and decodes
 * HomeDestination.HomeScreen from the entry's arguments. Those decoded flags and one-shot keys in
 * saved state handles then decide refreshes, launch pad callbacks and the enrollment status, and
 * the block ends by launching FlowStringLoadLambda. refreshHomeData may run several times in one
 * pass, because each check calls it on its own.
 */
package app.home

import android.content.res.AssetManager
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.account3.FlowStringLoadLambda
import app.account3.HomeViewModel
import app.account3.ShipToNameLoadLambda
import app.banner.MoreMenuItem
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import app.globalization.GlobalizationEvent
import logging.ErrorLogger
import app.navargs.NavArgumentDecoder
import app.navigation.NavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.support.ActionIds
import app.support.AppConfig
import app.support.Logger2
import app.util.MapCapacityUtils
import app.util.MapUtils
import com.galberio.mobile.android.navigation.destination.HomeDestination

class HomeEntryLoader(
    val globalizationEvent: GlobalizationEvent,
    val assetManager: AssetManager?,
    val viewModel: HomeViewModel,
    val route: String,
    val entry: NavBackStackEntry,
    val navController: NavHostController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Logger2.d("Global List Countries : " + AppConfig.globalCountries.isEmpty() + "  " + AppConfig.globalCountries)
        // assetManager must be non-null, because a null value throws here before any view model
        // state is loaded.
        globalizationEvent.onFetchGlobalCountries.invoke(assetManager!!)

        viewModel.getUserPreference()
        viewModel.loadHomeState()
        viewModel.setRoute(route)
        viewModel.loadAccountState()
        // Launched in viewModelScope rather than in the scope passed to invoke.
        CoroutineLauncher.launch(viewModel.viewModelScope, null, null, ShipToNameLoadLambda(viewModel, null), 3)

        val controller: NavController = navController
        // An entry without arguments is decoded from an empty Bundle instead of failing on null.
        val bundle = entry.arguments ?: Bundle()
        // Builds the name-to-type map the decoder needs, presized for the argument count. Each
        // argument value must be a NavArgument or the cast throws.
        val arguments = MapUtils.toMap(entry.destination.arguments)
        val argumentTypes = LinkedHashMap<Any?, Any?>(MapCapacityUtils.capacityFor(arguments.size))
        for (argument in arguments.entries) {
            argumentTypes[argument.key] = (argument.value as NavArgument).type
        }
        val screen = NavArgumentDecoder.decode(
            HomeDestination.HomeScreen.serializer(),
            bundle,
            argumentTypes
        ) as HomeDestination.HomeScreen
        val refreshNeeded = screen.isRefreshNeeded
        val source = screen.source
        if (refreshNeeded == true) {
            viewModel.refreshHomeData()
        }

        // The refresh flag is looked up on this entry first, then on the previous and the current back stack entry
        if (entry.savedStateHandle.contains("isHomeDataRefreshRequired")) {
            if (entry.savedStateHandle.get<Any?>("isHomeDataRefreshRequired") == true) {
                viewModel.refreshHomeData()
            }
            entry.savedStateHandle.remove<Any?>("isHomeDataRefreshRequired")
        } else if (controller.previousBackStackEntry?.savedStateHandle?.contains("isHomeDataRefreshRequired") == true) {
            if (controller.previousBackStackEntry?.savedStateHandle?.get<Any?>("isHomeDataRefreshRequired") == true) {
                viewModel.refreshHomeData()
            }
            controller.previousBackStackEntry?.savedStateHandle?.remove<Boolean>("isHomeDataRefreshRequired")
        } else if (controller.currentBackStackEntry?.savedStateHandle?.contains("isHomeDataRefreshRequired") == true) {
            if (controller.currentBackStackEntry?.savedStateHandle?.get<Any?>("isHomeDataRefreshRequired") == true) {
                viewModel.refreshHomeData()
            }
            controller.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("isHomeDataRefreshRequired")
        } else if (screen.isReloadNeeded == true || source == "fromSearch" || source == "fromMellaTia") {
            viewModel.refreshHomeData()
        }

        // Read from this entry and removed from this entry and the previous entry, so it is
        // consumed once.
        if (entry.savedStateHandle.get<Any?>("LAUNCH_PAD_LOGIN") == true) {
            viewModel.onLaunchPadClosed()
            viewModel.refreshHomeData()
            entry.savedStateHandle.remove<Any?>("LAUNCH_PAD_LOGIN")
            controller.previousBackStackEntry?.savedStateHandle?.remove<Boolean>("LAUNCH_PAD_LOGIN")
        }
        // Any stored value counts here: true closes the launch pad and refreshes, while false or
        // any other value calls onLaunchPadEnabled. The key is then removed from this entry and
        // from the previous one.
        if (entry.savedStateHandle.contains("LAUNCH_PAD_DISABLED")) {
            if (entry.savedStateHandle.get<Any?>("LAUNCH_PAD_DISABLED") == true) {
                viewModel.onLaunchPadClosed()
                viewModel.refreshHomeData()
            } else {
                viewModel.onLaunchPadEnabled()
            }
            entry.savedStateHandle.remove<Any?>("LAUNCH_PAD_DISABLED")
            controller.previousBackStackEntry?.savedStateHandle?.remove<Boolean>("LAUNCH_PAD_DISABLED")
        }

        val bannerKey = ActionIds.adobeBannerKey
        // The first non-null name found across this entry, the previous entry and the current
        // entry wins.
        val bannerName = entry.savedStateHandle.get<String>(bannerKey)
            ?: controller.previousBackStackEntry?.savedStateHandle?.get<String>(bannerKey)
            ?: controller.currentBackStackEntry?.savedStateHandle?.get<String>(bannerKey)
        if (!bannerName.isNullOrEmpty()) {
            // valueOf throws for a name that is not a MoreMenuItem constant, and runCatching turns
            // that into null. An unknown name therefore changes no state, but its key is still
            // removed below.
            val item = runCatching { MoreMenuItem.valueOf(bannerName) }.getOrNull()
            if (item != null) {
                Logger2.d("AdobeBanner:" + item)
                viewModel.enrollmentStatusState.value = item
                viewModel.isLoggedIn.value = true
            }
            val removeKey = ActionIds.adobeBannerKey
            // The key is removed from all three handles, so a later pass does not read it again
            // from another entry.
            entry.savedStateHandle.remove<Any?>(removeKey)
            controller.previousBackStackEntry?.savedStateHandle?.remove<String>(removeKey)
            controller.currentBackStackEntry?.savedStateHandle?.remove<String>(removeKey)
        }

        // This check is independent of the earlier branches, so it can call refreshHomeData again.
        if (screen.shouldRefresh || screen.shouldReload) {
            viewModel.refreshHomeData()
        }
        // Exceptions thrown while starting the launch are logged, and the method still returns
        // normally.
        try {
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, FlowStringLoadLambda(viewModel, null), 3)
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }
}
