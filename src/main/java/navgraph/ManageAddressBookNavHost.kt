package navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.screens.AddAddressDestination
import app.navigation.screens.ManageAddressBookRoute

/**
 * The address book's two destinations (ManageAddressBookDestination): the book
 * (ManageAddressBookScreen) and the form that adds, edits or imports an address
 * (AddressBookAddAddressScreen).
 */
object ManageAddressBookNavHost {

    class ManageAddressBookContent(
        val navController: NavHostController,
        val showSnackBar: (String, SnackbarDuration, String) -> Unit
    ) : @JvmSuppressWildcards Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
        private val content: @Composable (NavBackStackEntry) -> Unit = { entry ->
            ManageAddressBookRoute(navController, showSnackBar, entry)
        }

        // The compiler keeps a composable lambda as a ComposableLambda, which takes the composer.
        override fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
            (content as ComposableLambda).invoke(navBackStackEntry, composer, 0)
        }
    }

    class AddressBookAddAddressContent(
        val navController: NavHostController,
        val showSnackBar: (String, SnackbarDuration, String) -> Unit
    ) : @JvmSuppressWildcards Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
        private val content: @Composable (NavBackStackEntry) -> Unit = { entry ->
            AddAddressDestination(navController, showSnackBar, entry)
        }

        override fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
            (content as ComposableLambda).invoke(navBackStackEntry, composer, 0)
        }
    }
}
