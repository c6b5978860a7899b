/*
 * Hosts the navigation graph, starting at the start-up route, with destinations supplied by a
 * builder that gets the controller, context, snackbar callback and both environments.
 */
package app.navigation2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import app.support.DefaultEnvironment
import app.support.DefaultVAEnvironment

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AppNavHost(
    context: Context,
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String,) -> Unit,
    defaultEnv: DefaultEnvironment,
    defaultVAEnv: DefaultVAEnvironment,
) {
    // Exposes test tags as resource ids for every node under the host, so UI automation tools can
    // find those nodes by id.
    val modifier = Modifier.semantics { testTagsAsResourceId = true }
    NavHost(
        navController = navController,
        startDestination = StartUpDestination.StartUpRoute,
        modifier = modifier,
        builder = remember(navController, context, showSnackBar, defaultEnv, defaultVAEnv) {
            NavHostGraphBuilder(navController, context, showSnackBar, defaultEnv, defaultVAEnv)
        }
    )
}
