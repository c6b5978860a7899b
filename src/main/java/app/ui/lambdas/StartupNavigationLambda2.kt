package app.ui.lambdas

import com.galberio.mobile.android.navigation.destination.StartUpDestination

/** Multi-purpose navigation lambda for the startup screen. */
class StartupNavigationLambda2(
    val action: Int
) : (Any?) -> Any? {

    /**
     * Any action other than 0 returns an empty label instead of navigating.
     */
    override fun invoke(input: Any?): Any {
        return when (action) {
            0 -> navigateToStartup(input)
            else -> emptyLabel(input)
        }
    }

    /** Navigates to the Startup screen with popUpTo inclusive. */
    private fun navigateToStartup(navigation: Any?): Any {
        // AddressFormReducer(0) marks popUpTo as inclusive, so the popped-to entry is removed too.
        val startNavigator = navigation as androidx.navigation.NavOptionsBuilder
        startNavigator.popUpTo(
            StartUpDestination.StartupScreen
        ) {
            AddressFormReducer(0)(this)
        }
        return Unit
    }

    /** Returns an empty string. */
    private fun emptyLabel(composable: Any?): String {
        // The cast is only a type check; the label is always empty.
        val composeElement = composable as ug.a_2
        return ""
    }
}
